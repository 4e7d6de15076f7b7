package com.melrolio.pinwheel.data

/**
 * Used to trigger an external web content flow.
 */
data class ExternalWebContent(override val id: String = "", val url: String, val urlNeedsAuthorization: Boolean = false, val overrideTitle: String = "") : ContentType
