/*
 * Two no-argument methods, save and close, and implementers must provide both.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SaveSearchFragmentCallback {
    void onSaveSearchButtonClicked();
    void onCloseButtonClicked();
}
