/*
 * Pair of nullable strings read from the JSON keys "text" and "value".
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortOption(
    val text: String?,
    val value: String?
)
