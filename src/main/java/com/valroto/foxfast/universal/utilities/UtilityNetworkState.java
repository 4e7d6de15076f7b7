/*
 * Answers connectivity questions from the active network reported by ConnectivityManager.
 */
package com.valroto.foxfast.universal.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UtilityNetworkState {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as available.
            return networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        else {
            return false;
        }
    }
    /**
     * Returns false when there is no active network or it is not Wi-Fi. It returns true when no
     * ConnectivityManager can be obtained.
     */
    public static boolean isWiFi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return true;
    }
}
