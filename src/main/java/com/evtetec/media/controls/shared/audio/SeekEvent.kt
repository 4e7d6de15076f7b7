package com.evtetec.media.controls.shared.audio

/**
 * Per drag: StartSeeking, zero or more Seeking events, then StopSeeking.
 */
sealed class SeekEvent {
    object StartSeeking : SeekEvent() /* The time that the user starts seeking. */
    object StopSeeking : SeekEvent() /* The time the user stops seeking. */
    data class Seeking(val position: Int) : SeekEvent() /* Carrying the new position for the seek operation. */
}
