/*
 * A no-argument close signal, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SeasonSelectorFragmentCallback {
    void onCloseButtonClicked();
}
