package com.evtetec.model.core

/**
 * An object that can be used to separate a larger image element into smaller constituents.
 *
 * @property ratio  Explains the ratio of the cropped image.
 * @property url    A key link to the crop using a Universal Resource Locator.
 */
data class CroppedImage(val ratio: Ratio, val url: String)
