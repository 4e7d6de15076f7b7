/*
 * A no-argument play signal with one method, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface HSSEpisodesItemCallback {
    void onPlayButtonClicked();
}
