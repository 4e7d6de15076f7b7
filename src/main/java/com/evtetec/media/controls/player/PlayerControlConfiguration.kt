/*
 * Holds the starting values that ControlsOverlay passes to the controls it builds.
 * skipAmountSeconds and playerBookmarkState have no defaults.
 */
package com.evtetec.media.controls.player

data class PlayerControlConfiguration(
    val displayState: PlayerDisplayState = PlayerDisplayState.PRESENTATION,
    val closedCaptionsActivated: Boolean = false,
    val skipAmountSeconds: Int,
    val playerBookmarkState: PlayerBookmarkState,
    val shareControlState: ShareControlState = ShareControlState.HIDE
)
