/*
 * Maps raw gallery content into an ImageGallery, turning each entity into a Photo reference by its
 * id.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.GalleryContent
import com.evtetec.model.core.ContentMetering
import com.evtetec.model.core.Entity
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo

internal fun GalleryContent.toImageGallery(
    authorization: ContentAuthorization? = null
) =
    ImageGallery(
        id = id,
        coverImage = cover.url,
        title = title,
        photos = entities?.map {
            Entity.Reference(
                type = Photo::class.java,
                id = it.id
            )
        } ?: emptyList(),
        metadata = metadata.toMetadata(),
        metering = authorization?.metering?.let {
            ContentMetering(
                remaining = it.remaining,
                shouldMeter = it.isMetered
            )
        }
    )
