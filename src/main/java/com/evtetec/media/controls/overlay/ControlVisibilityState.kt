package com.evtetec.media.controls.overlay

/**
 * Enum used for keeping track of the visible state of the [ControlsOverlayView].
 */
internal enum class ControlVisibilityState {
    /** Control overlay should show */
    SHOWING,

    /** Control overlay should hide */
    HIDING,

    /** Control overlay should be responsive to seeking */
    SEEKING,

    /** Control overlay state while an ad is playing */
    AD_PLAYING
}
