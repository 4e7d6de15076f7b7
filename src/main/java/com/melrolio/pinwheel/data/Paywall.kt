package com.melrolio.pinwheel.data

/**
 * Used to trigger a paywall flow.
 */
data class Paywall(override val id: String = "", val url: String) : ContentType
