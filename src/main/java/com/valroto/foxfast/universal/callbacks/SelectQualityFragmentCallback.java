/*
 * A no-argument close signal with one method, so a lambda fits.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SelectQualityFragmentCallback {
    void onCloseButtonClicked();
}
