/*
 * Holds a reading list's id, title, metadata, contents and thumbnail, and turns it into a Share so
 * the list can be shared.
 */
package com.evtetec.model.entity.readinglist

import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail
import com.evtetec.model.core.deprecated.Content
import com.evtetec.share.Share

data class ReadingListEntity(
        override val id: String,
        val title: String,
        val metadata: Metadata,
        val contents: List<Content>,
        val thumbnail: Thumbnail
) : Identifiable, Sharable {
    /**
     * The text is always empty, and a null canonical URL becomes an empty link.
     */
    override fun share(): Share =
            Share(subject = title, text = "", linkUrl = metadata.canonicalUrl.orEmpty())
}
