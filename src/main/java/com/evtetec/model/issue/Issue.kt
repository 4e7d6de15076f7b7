/*
 * Holds one issue's catalogue data plus an optional digital edition and turns it into a share
 * payload. The digital flags are derived from `digitalIssue`, and the secondary constructor builds
 * an issue with no digital edition.
 */
package com.evtetec.model.issue

import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail
import com.evtetec.model.core.deprecated.Content
import com.evtetec.share.Share

data class Issue(
        override val id: String,
        val title: String,
        val publicationNumber: String? = null,
        val seriesId: String? = null,
        val description: String,
        val coverDate: CoverDate,
        val cover: Content? = null,
        val coverThumbnail: Thumbnail? = null,
        val pageCount: Int,
        val thumbnail: Thumbnail? = null,
        val metadata: Metadata,
        val digitalIssue: DigitalIssue?
) : Identifiable, Sharable {
    /**
     * Stored once at construction, so `copy` recomputes it. It is true only when `digitalIssue` is
     * non-null and its `empty` is false. A null edition gives false.
     */
    val digitalAvailable = digitalIssue?.empty == false
    /**
     * Read on each access as the negation, so a missing or empty digital edition counts as
     * print-replica only.
     */
    val printReplicaOnly get() = !digitalAvailable

    /**
     * Passes null for `digitalIssue`, so these issues always report `printReplicaOnly` as true.
     */
    constructor(
            id: String,
            title: String,
            publicationNumber: String?,
            seriesId: String?,
            description: String,
            coverDate: CoverDate,
            cover: Content?,
            coverThumbnail: Thumbnail?,
            pageCount: Int,
            thumbnail: Thumbnail?,
            metadata: Metadata
    ) : this(id, title, publicationNumber, seriesId, description, coverDate, cover, coverThumbnail, pageCount,
            thumbnail, metadata, null)

    /**
     * A missing canonical URL falls back to an empty link.
     */
    override fun share() = Share(
            subject = title,
            text = description,
            linkUrl = metadata.canonicalUrl ?: ""
    )
}
