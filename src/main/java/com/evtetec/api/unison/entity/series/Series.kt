/*
 * Holds one series: id, title, type, optional details text, metadata, a content list and a
 * thumbnail. Only details may be null.
 */
package com.evtetec.api.unison.entity.series

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Series(
    val id: String,
    val title: String,
    val type: String,
    val details: String?,
    val metadata: Metadata,
    val contents: List<Content>,
    val thumbnail: Thumbnail
)
