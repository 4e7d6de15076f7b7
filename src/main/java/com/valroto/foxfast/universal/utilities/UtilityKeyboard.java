/*
 * Shows the soft keyboard, or hides it either for an activity's focused view or for a given window
 * token, through the system InputMethodManager.
 */
package com.valroto.foxfast.universal.utilities;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

@SuppressWarnings({"WeakerAccess", "unused"})
public class UtilityKeyboard {

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null) {
            // toggleSoftInput switches the keyboard's current state, so calling this while the
            // keyboard is already shown can hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    // hideSoftInputFromWindow needs a window token, and here that token comes from the focused
    // view.
    public static void hideKeyboard(Activity activity) {
        // Only hide when a view has focus
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    // Hides the keyboard for any window token the caller supplies, which is useful when no
    // activity focus is available. A null context does nothing.
    public static void hideKeyboard2(Context context, IBinder token) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        }
    }

}
