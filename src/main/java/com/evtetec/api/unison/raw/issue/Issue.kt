/*
 * Holds one issue record for Moshi to read and write. Id, title, description, coverDate and
 * metadata are required, and every other field may be null.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Issue(
    val id: String,
    val title: String,
    val publicationNumber: String?,
    val description: String,
    val coverDate: CoverDate,
    val cover: Cover?,
    val thumbnail: Thumbnail?,
    val metadata: Metadata,
    val coverImage: Thumbnail?,
    val digital: Digital?,
    val print: Print?,
    val associatedContent: Associated?
)
