/*
 * A width and height pair read from JSON; either dimension may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
    val width: Int?,
    val height: Int?
)
