/*
 * A no-argument info button signal, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SearchItemCallback {
    void onInfoButtonClicked();
}
