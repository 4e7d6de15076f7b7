package com.evtetec.media.controls.player

/**
 * Defines the [ShareControl] state types.
 */
enum class ShareControlState {
    /** To show the [ShareControl] from UI. */
    SHOW,

    /** To hide the [ShareControl] from UI. */
    HIDE
}
