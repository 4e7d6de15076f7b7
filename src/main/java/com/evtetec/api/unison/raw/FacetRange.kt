/*
 * Pair of bounds kept as non-null strings, with no numeric parsing.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FacetRange(
  public val min: String,
  public val max: String,
)
