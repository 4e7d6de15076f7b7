/*
 * Holds image URL, placeholder, credit and ratio, delegating CropSet calls to a DefaultCropSet
 * built from crops.
 */
package com.evtetec.model.core

data class Thumbnail(
    val url: String?,
    val placeholder: String?,
    val crops: Set<Crop> = emptySet(),
    val credit: String?,
    val ratio: AspectRatio?
) : CropSet by DefaultCropSet(crops = crops) {
    /**
     * Builds a thumbnail with no crops.
     */
    constructor(
        url: String?,
        placeholder: String?,
        credit: String?,
        ratio: AspectRatio?
    ) : this(url = url, placeholder = placeholder, crops = emptySet(), credit = credit, ratio = ratio)
}

/**
 * Falls back to url when ratio is null or cropOrFit yields no URL.
 */
fun Thumbnail.cropOrDefaultUrl(ratio: AspectRatio?): String? {
    return ratio?.let { cropOrFit(it)?.url } ?: url
}

/**
 * Same lookup, using the thumbnail's own ratio.
 */
fun Thumbnail.cropOrDefaultUrl(): String? {
    return ratio?.let { cropOrFit(it)?.url } ?: url
}
