package com.melrolio.pinwheel.data

/**
 * Used to trigger a photo gallery content flow.
 */
data class PhotoGalleryContent(override val id: String) : ContentType
