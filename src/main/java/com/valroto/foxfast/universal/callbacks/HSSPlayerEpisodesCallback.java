/*
 * Passes the int position of the episode whose play button was pressed.
 */
package com.valroto.foxfast.universal.callbacks;

public interface HSSPlayerEpisodesCallback {
    void onPlayButtonClicked(int position);
}
