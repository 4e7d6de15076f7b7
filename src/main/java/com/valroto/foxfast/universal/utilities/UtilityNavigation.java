/*
 * Checks whether a NavController currently sits on one of the given destination ids.
 */
package com.valroto.foxfast.universal.utilities;

import androidx.navigation.NavController;

public class UtilityNavigation {

    /**
     * Returns false when the controller or its current destination is null, or when no ids are
     * passed.
     */
    public static boolean checkNavigation(NavController navController, int ... ids) {
        boolean valid = false;

        if(navController != null && navController.getCurrentDestination() != null) {
            for(int id : ids) {
                if (navController.getCurrentDestination().getId() == id) {
                    valid = true;
                    break;
                }
            }
        }

        return valid;
    }
}
