/*
 * Holds an optional month and year, either of which may be null.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverDate(
    val month: Int?,
    val year: Int?
)
