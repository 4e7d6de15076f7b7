/*
 * Holds one parsed facet; every field is nullable, so a missing or null JSON key simply becomes
 * null.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Facet(
    val id: String?,
    val queryName: String?,
    val text: String?,
    val selectionType: String?,
    val selected: Boolean?,
    val options: List<FacetOption>?,
    val range: FacetRange?,
    val configuration: String?
)
