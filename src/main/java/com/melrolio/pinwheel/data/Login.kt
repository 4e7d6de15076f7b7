package com.melrolio.pinwheel.data

/**
 * Used to trigger an authentication flow.
 */
data class Login(override val id: String = "") : ContentType
