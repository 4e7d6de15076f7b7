package com.melrolio.pinwheel.data

/**
 * Used to trigger a restore flow.
 *
 * Note: The [id] value in the constructor is not required and defaults to empty
 */
data class Restore(override val id: String = "") : ContentType
