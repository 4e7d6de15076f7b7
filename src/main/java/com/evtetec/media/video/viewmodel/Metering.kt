package com.evtetec.media.video.viewmodel

/**
 * Metering message state.  If dismissed, the message was dismissed by the user.
 */
data class Metering(
    val show: Boolean = false,
    val message: CharSequence = "",
    val dismissed: Boolean = false,
    val remaining: Int? = null
)
