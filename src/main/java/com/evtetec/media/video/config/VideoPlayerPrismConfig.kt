package com.evtetec.media.video.config

/**
 * [VideoPlayerPrismConfig] is a  config for Prism features.
 */
data class VideoPlayerPrismConfig(
    internal val skipAmountSeconds : Int,
    internal val fullScreenPresentationModeOnly: Boolean
)
