/*
 * Pair of nullable strings read from the JSON keys "action" and "title".
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tap(
    val action: String?,
    val title: String?
)
