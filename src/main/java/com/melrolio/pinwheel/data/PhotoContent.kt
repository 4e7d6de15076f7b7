package com.melrolio.pinwheel.data

/**
 * Used to trigger a photo content flow.
 */
data class PhotoContent(override val id: String) : ContentType
