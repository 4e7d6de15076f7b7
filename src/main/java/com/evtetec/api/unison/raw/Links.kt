/*
 * Holds a link's start, length and url, all defaulting to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    val start: Int? = null,
    val length: Int? = null,
    val url: String? = null
)
