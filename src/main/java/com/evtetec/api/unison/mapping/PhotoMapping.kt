/*
 * Converts raw photos, images and crops to core model types, with each photo's image passing
 * through toImage and each crop through toCrop.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Crop
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.Image
import com.evtetec.model.core.Photo

// Photo

fun com.evtetec.api.unison.raw.Photo.toPhoto(): Photo {
    return Photo(
        id = id,
        title = title,
        caption = caption,
        image = image.toImage(),
        metadata = metadata.toMetadata(),
    )
}

/**
 * A missing url becomes an empty string, and a missing imageTokenRequired defaults to true. Crops
 * are collected into a set, so equal crops collapse into one.
 */
fun com.evtetec.api.unison.raw.Image.toImage(): Image {
    return Image(
        url = url.orEmpty(),
        placeholder = placeholder,
        imageTokenRequired = imageTokenRequired ?: true,
        crops = crops.asSequence().map { it.toCrop() }.toSet()
    )
}

fun com.evtetec.api.unison.raw.Crop.toCrop(): Crop {
    return Crop(
        aspectRatio = parseAspectRatio(name.orEmpty()) ?: AspectRatio.Fit,
        url = url.orEmpty(),
        size = Dimensions(width = this.size?.width, height = this.size?.height)
    )
}
