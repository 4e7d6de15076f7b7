/*
 * Holds one page of Cardable items with count, limit and offset.
 */
package com.solrotix.model.pinwheel

data class PagedComponentFeedResponse(
    val data: List<Cardable>,
    val count: Int,
    val limit: Int,
    val offset: Int,
)
