/*
 * Looks up crops by aspect ratio, with a fallback to the Fit crop.
 */
package com.evtetec.model.core

interface CropSet {
    fun crop(aspectRatio: AspectRatio): Crop?
    fun cropOrFit(aspectRatio: AspectRatio): Crop?
}

class DefaultCropSet(private val crops: Set<Crop>) : CropSet {
    override fun crop(aspectRatio: AspectRatio): Crop? = crops.firstOrNull { it.aspectRatio == aspectRatio }
    /**
     * Returns the exact match if there is one, otherwise the Fit crop; the result is null only
     * when neither exists.
     */
    override fun cropOrFit(aspectRatio: AspectRatio): Crop? = crop(aspectRatio) ?: crop(AspectRatio.Fit)
}
