package com.evtetec.media.video.viewmodel

/**
 * The settings for the media player.
 */
data class Settings(
    /** manages the display of the settings view  */
    val settingsDisplayed: Boolean = false,

    /** the track ID of the audio track that is currently being played  */
    val audioTrack: String? = null,

    /** the track ID of the text track/caption track that is currently being displayed  */
    val textTrack: String? = null
)
