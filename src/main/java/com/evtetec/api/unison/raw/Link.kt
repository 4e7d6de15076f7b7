/*
 * Holds a link's start offset, length and url, each possibly null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    val start: Int?,
    val length: Int?,
    val url: String?
)
