/*
 * Holds a feed page's cursors, navigation flags and counts. Every field is nullable, so absent
 * JSON keys become null.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean?,
        val hasPreviousPage: Boolean?,
        val startCursor: String?,
        val totalCount: Int?,
        val totalPages: Int?
)
