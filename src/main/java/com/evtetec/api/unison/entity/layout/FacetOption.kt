/*
 * Holds one choice within a facet; it has Facet's fields minus options, and all of them are
 * nullable.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetOption(
    val id: String?,
    val queryName: String?,
    val text: String?,
    val selectionType: String?,
    val selected: Boolean?,
    val range: FacetRange?,
    val configuration: String?
)
