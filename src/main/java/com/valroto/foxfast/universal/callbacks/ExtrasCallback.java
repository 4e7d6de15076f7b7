/*
 * Two no-argument methods, info and play, which is too many for a lambda.
 */
package com.valroto.foxfast.universal.callbacks;

public interface ExtrasCallback {
    void onInfoButtonClicked();
    void onPlayButtonClicked();
}
