package com.evtetec.model.core

/**
 * Object containing data on a cropped representation of an image
 *
 * @param aspectRatio The ratio of our target image (which should match the size).
 * @param url The URL used to retrieve the image's data.
 * @param size Dimension of a target image.
 */
data class Crop(val aspectRatio: AspectRatio, val url: String, val size: Dimensions)
{
    /**
     * A fractional ratio supplies its own dimensions; any other ratio falls back to size.
     */
    fun aspectRatioOrSize(): Dimensions = if (aspectRatio is AspectRatio.Fractional) aspectRatio.asDimension() else size
}
