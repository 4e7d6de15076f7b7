/*
 * Holds paging details (neighbour-page flags, totals and boundary cursors), where any field may be
 * absent or null.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val totalCount: Int?,
    val totalPages: Int?,
    val startCursor: String?,
    val endCursor: String?
)
