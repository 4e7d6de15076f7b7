package com.evtetec.media.controls.overlay

/** Duration after which to auto-hide the inline controls */
private const val INLINE_PLAYER_HIDE_CONTROLS_SECONDS = 5L

/**
 * Duration after which to auto-hide the inline controls if the player state is currently in STATE_BUFFERING.
 */
private const val INLINE_PLAYER_BUFFERING_HIDE_CONTROLS_MILLISECONDS = 500L
