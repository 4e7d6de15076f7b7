/*
 * Gallery record pairing an id with a photo list and optional cover, title, metadata and metering.
 */
package com.evtetec.model.core

data class ImageGallery(
    override val id: String,
    val coverImage: String? = null,
    val title: String? = null,
    val photos: List<Entity<Photo>>,
    val metadata: Metadata? = null,
    val metering: ContentMetering? = null
) : Identifiable
