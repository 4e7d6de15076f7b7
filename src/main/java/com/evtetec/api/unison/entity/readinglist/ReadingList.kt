package com.evtetec.api.unison.entity.readinglist

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * A reading list with its metadata, contents and thumbnail.
 *
 * @property id ID of the reading list.
 * @property title Reading list title.
 * @property metadata Metadata of the reading list.
 * @property contents The list of contents included in a reading list.
 * @property thumbnail The thumbnail image of a reading list.
 */
@JsonClass(generateAdapter = true)
internal data class ReadingList(
    val id: String,
    val title: String,
    val metadata: Metadata,
    val contents: List<Content>,
    val thumbnail: Thumbnail
)
