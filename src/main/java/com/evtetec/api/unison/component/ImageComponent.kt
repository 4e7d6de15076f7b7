/*
 * Component holding a type string and an ImageData payload; both required.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageComponent(
    override val type: String,
    override val data: ImageData
) : Component<ImageData>
