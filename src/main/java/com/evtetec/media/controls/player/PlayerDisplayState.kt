package com.evtetec.media.controls.player

/**
 * Defines the presentation states of [MediaPlayerView].
 */
enum class PlayerDisplayState {
    /** Presentation state for inline to display [MediaPlayerView]. */
    PRESENTATION,

    /**
     * Non-presentation state for display inline and for pip mode to display [MediaPlayerView].
     */
    NON_PRESENTATION
}
