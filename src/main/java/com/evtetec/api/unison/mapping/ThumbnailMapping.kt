/*
 * Converts a raw thumbnail, mapping its crops into a set that is empty when crops are absent.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Thumbnail

// Thumbnail

fun com.evtetec.api.unison.raw.Thumbnail.toThumbnail(): Thumbnail {
    return Thumbnail(
        url = url,
        placeholder = placeholder,
        crops = crops?.asSequence()?.map { it.toCrop() }?.toSet() ?: emptySet(),
        credit = credit,
        ratio = ratio?.let {
            parseAspectRatio(it) ?: AspectRatio.Fit
        }
    )
}
