package com.melrolio.pinwheel.data

/**
 * Used to trigger a subscribe flow.
 */
data class Subscribe(override val id: String = "") : ContentType
