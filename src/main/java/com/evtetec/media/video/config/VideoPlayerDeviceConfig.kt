package com.evtetec.media.video.config

import org.jetbrains.anko.Orientation

/**
 * [VideoPlayerDeviceConfig] is a config for the device type and orientation.
 */
data class VideoPlayerDeviceConfig(
    internal val tablet: Boolean,
    internal val orientation: Orientation
)
