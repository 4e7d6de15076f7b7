/*
 * Two no-argument button methods, info and play, so a lambda cannot implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface ScreenersCallback {
    void onInfoButtonClicked();
    void onPlayButtonClicked();
}
