package com.melrolio.pinwheel.data

/**
 * A [ContentType] this app doesn't know how to handle; it only leaves a placeholder.
 */
data class UnknownContent(override val id: String = "") : ContentType
