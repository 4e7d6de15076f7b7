package com.melrolio.pinwheel.data

/**
 * Used to trigger a manage subscription flow.
 */
data class ManageSubscription(override val id: String = "", val local: Boolean) : ContentType
