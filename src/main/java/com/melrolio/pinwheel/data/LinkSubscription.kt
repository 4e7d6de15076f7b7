package com.melrolio.pinwheel.data

/**
 * Used to trigger a link subscription flow.
 *
 * Note: The [id] value in the constructor is not required and defaults to empty
 */
data class LinkSubscription(override val id: String = "") : ContentType
