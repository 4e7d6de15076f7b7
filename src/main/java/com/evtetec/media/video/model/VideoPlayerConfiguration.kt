package com.evtetec.media.video.model

/**
 * Configuration flags for the VideoPlayer.
 *
 * @property enableSaving whether saving is enabled
 * @property enableSharing whether sharing is enabled
 * @property enableSettings whether settings are enabled
 */
data class VideoPlayerConfiguration(
    val enableSaving: Boolean,
    val enableSharing: Boolean,
    val enableSettings: Boolean
)
