/*
 * Holds an optional selected sort and filters, defaulting to null and an empty list.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentSiftingInfo(
    val selectedSort: String? = null,
    val selectedFilters: List<SelectedFilter> = emptyList()
)
