/*
 * Passes the Android View that was clicked, and has one method, so a lambda fits.
 */
package com.valroto.foxfast.universal.callbacks;

import android.view.View;

public interface CheckboxCallback {
    void onCheckboxClicked(View view);
}
