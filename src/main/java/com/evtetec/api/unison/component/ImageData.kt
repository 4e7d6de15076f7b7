/*
 * Holds the single image carried in an image component's data.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageData(val image: Image)
