/*
 * Holds an optional action plus category and title strings, all nullable.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataTag(
    val action: Action?,
    val category: String?,
    val title: String?,
)
