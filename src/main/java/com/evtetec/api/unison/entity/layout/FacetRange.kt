/*
 * Holds a range's bounds as two required, non-null strings.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetRange(
    val min: String,
    val max: String
)
