/*
 * Image URL record whose crop lookups are delegated to a DefaultCropSet built from crops.
 */
package com.evtetec.model.core

data class Image(
    val url: String,
    val placeholder: String? = null,
    val imageTokenRequired: Boolean = true,
    val crops: Set<Crop> = emptySet()
) : CropSet by DefaultCropSet(crops) {

    constructor(
        url: String,
        placeholder: String?,
        imageTokenRequired: Boolean
    ) : this(url, placeholder, imageTokenRequired, emptySet())

    fun urlFitOrDefault(): String {
        // Falls back to the base url when no Fit crop is returned.
        return crop(AspectRatio.Fit)?.url ?: url
    }
}
