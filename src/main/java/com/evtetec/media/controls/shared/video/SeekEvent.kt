package com.evtetec.media.controls.shared.video

/**
 * Represents any seek operation
 * The time that the user starts seeking, any ongoing seek operation and the time the user stops seeking.
 */
sealed class SeekEvent {
    /**
     * A separate type from the audio package's SeekEvent, even though its members match.
     */
    object StartSeeking : SeekEvent()                  // The time that the user starts seeking
    data class Seeking(val position: Int) : SeekEvent()  // Carrying the new position for the seek operation
    object StopSeeking : SeekEvent()                    // The time the user stops seeking
}
