/*
 * Two no-argument button signals, info and play; with two methods, a lambda cannot implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface EpisodesCallback {
    void onInfoButtonClicked();
    void onPlayButtonClicked();
}
