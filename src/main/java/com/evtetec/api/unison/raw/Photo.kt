/*
 * One photo record read from JSON: id, image and metadata are required, and the four text fields
 * may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Photo(
    val id: String,
    val image: Image,
    val title: String?,
    val metadata: Metadata,
    val caption: String?,
    val credit: String?,
    val type: String?
)
