/*
 * Holds one page of a series' library items, and any part may be absent.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibrarySeriesGroupResponse(
    val series: Series?,
    val pageInfo: PageInfo?,
    val items: List<LibraryItem>?
)
