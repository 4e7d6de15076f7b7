package com.melrolio.pinwheel.data

/**
 * Used to trigger an account link flow.
 */
data class AccountLink(override val id: String = "") : ContentType
