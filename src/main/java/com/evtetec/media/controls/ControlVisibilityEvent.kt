/*
 * Lists the show and hide states a control view can be told to take.
 */
package com.evtetec.media.controls

enum class ControlVisibilityEvent {
    SHOW_PERSIST,
    SHOW_TEMPORARY,
    HIDE,
    HIDE_SEEKING,
    HIDE_BUFFERING,
    SHOW_PERSIST_AD,
    SHOW_TEMPORARY_AD
}
