package com.evtetec.media.video.controls

import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.video.config.VideoPlayerCurrentState

/**
 * Defines the contract for building the [ActiveVideoControlComposite] used by [VideoPlayerControlsManager].
 */
fun interface VideoPlayerControlsConfigurer {
    /**
     * Builds and returns appropriate [ActiveVideoControlComposite] based on the given [VideoPlayerCurrentState]
     * @param videoPlayerCurrentState [VideoPlayerCurrentState] needed by the configurer to build ActiveVideoControlComposite
     */
    fun buildVideoControlViews(videoPlayerCurrentState: VideoPlayerCurrentState): ActiveVideoControlComposite
}
