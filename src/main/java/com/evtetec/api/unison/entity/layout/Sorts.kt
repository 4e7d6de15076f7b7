/*
 * Pairs an optional queryName with an optional list of SortOption entries.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sorts(val queryName: String?,
                          val verticals: List<SortOption>?)
