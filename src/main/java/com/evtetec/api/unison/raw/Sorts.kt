/*
 * Nullable query name, selected value and list of SortOption entries.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sorts(
    val queryName: String?,
    val selectedValue: String?,
    val verticals: List<SortOption>?
)
