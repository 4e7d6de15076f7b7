/*
 * Maps the video module's display state onto the player controls' display state.
 */
@file:JvmName("VideoPlayerCurrentStateKt")

package com.evtetec.media.video.config

import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerDisplayState

/**
 * Convert [VideoPlayerDisplayState] to [PlayerDisplayState]
 */
internal fun VideoPlayerDisplayState.toPlayerDisplayState(): PlayerDisplayState {
    // As an expression over an enum, this when must be exhaustive, so adding a new constant breaks
    // compilation here until it is mapped.
    return when(this){
        VideoPlayerDisplayState.PRESENTATION -> PlayerDisplayState.PRESENTATION
        VideoPlayerDisplayState.NON_PRESENTATION -> PlayerDisplayState.NON_PRESENTATION
        // UNKNOWN falls back to PRESENTATION.
        VideoPlayerDisplayState.UNKNOWN -> PlayerDisplayState.PRESENTATION
    }
}
