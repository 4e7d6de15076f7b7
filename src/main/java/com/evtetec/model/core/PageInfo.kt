/*
 * Paging details for a result list, where every field may be null.
 */
package com.evtetec.model.core

data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val startCursor: String?,
    val totalCount: Int?,
    val totalPages: Int?
)
