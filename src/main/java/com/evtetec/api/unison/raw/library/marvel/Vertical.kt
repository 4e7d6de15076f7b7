/*
 * A text and value pair, both optional, found in the verticals of Sorts.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vertical(
    val text: String?,
    val value: String?
)
