/*
 * Holds one library entry read from JSON. The id, contentType and title fields are required
 * strings, and every other field may be null or absent.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryItem(
    val id: String,
    val contentType: String,
    val title: String,
    val subtitle: String?,
    val publicationNumber: String?,
    val actionURL: String?,
    val thumbnail: String?,
    val publicationDate: String?,
    val saveDate: String?,
    val canonicalUrl: String?,
    val detailTags: List<DetailTag>?
)
