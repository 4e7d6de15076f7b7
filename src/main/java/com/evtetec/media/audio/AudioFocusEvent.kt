package com.evtetec.media.audio

/**
 * Enum class that represents different AudioFocus event
 */
enum class AudioFocusEvent {
    AUDIO_FOCUS_GAIN,
    AUDIO_FOCUS_LOSS,
    AUDIO_FOCUS_LOSS_TRANSIENT,
    AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK
}

/**
 * Levels on a 0 to 1 scale; dimmed is one fifth of full.
 */
const val AUDIO_LEVEL_DIMMED = 0.2f
const val AUDIO_LEVEL_FULL = 1.0f
