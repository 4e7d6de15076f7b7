/*
 * Holds one library entry decoded from JSON. Its non-null strings must be present, while
 * thumbnail, details, canonicalUrl and parent may be missing or null. Parent reuses Detail for its
 * own details list, and every Detail field is optional.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Library(
    val id: String,
    val contentType: String,
    val title: String,
    val thumbnail: String?,
    val publicationDate: String,
    val saveDate: String,
    val details: List<Detail>?,
    val canonicalUrl: String?,
    val parent: Parent?,
) {
    @JsonClass(generateAdapter = true)
    data class Detail(
        val format: String?,
        val quantity: String?,
        val title: String?,
        val type: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Parent(
        val contentType: String,
        val id: String,
        val publicationDate: String,
        val subtitle: String?,
        val thumbnail: String?,
        val title: String,
        val details: List<Detail>?,
    )
}
