/*
 * Moshi-mapped facet option whose fields are all nullable, so absent or null keys still build an
 * instance.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FacetOption(
  public val id: String?,
  public val queryName: String?,
  public val text: String?,
  public val selectionType: String?,
  public val selected: Boolean?,
  public val range: FacetRange?,
  public val selectedRange: FacetRange?,
  public val configuration: String?,
)
