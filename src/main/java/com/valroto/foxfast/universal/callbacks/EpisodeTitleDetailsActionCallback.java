/*
 * Implementers must provide three no-argument actions: play, download, and add/remove or go to
 * season.
 */
package com.valroto.foxfast.universal.callbacks;

public interface EpisodeTitleDetailsActionCallback {
    void onPlayButtonClicked();
    void onDownloadButtonClicked();
    void onAddRemoveGoToSeasonClicked();
}
