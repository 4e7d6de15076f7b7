/*
 * An archived issue with a required id, title, description and cover date, optional timestamps,
 * caption and thumbnail, and a flags list that defaults to empty.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveIssue(
        val id: String,
        val title: String,
        val description: String,
        val coverDate: CoverDate,
        val flags: List<String> = listOf(),
        val created: String?,
        val published: String?,
        val accessibilityCaption: String?,
        val thumbnail: Thumbnail?
)
