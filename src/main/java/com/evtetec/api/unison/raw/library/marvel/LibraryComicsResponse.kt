/*
 * Holds a decoded library comics response; facets default to an empty list, and every other field
 * may be null.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.evtetec.api.unison.raw.Facet
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryComicsResponse(
    val facets: List<Facet> = emptyList(),
    val sorts: Sorts?,
    val viewOptions: List<Sorts>?,
    val items: List<LibraryItem>?,
    val pageInfo: PageInfo?
)
