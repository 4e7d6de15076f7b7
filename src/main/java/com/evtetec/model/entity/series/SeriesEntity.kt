/*
 * Holds a series with its type and optional details, and builds a Share from its title, details
 * and canonical URL.
 */
package com.evtetec.model.entity.series

import com.evtetec.model.Sharable
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail
import com.evtetec.model.core.deprecated.Content
import com.evtetec.share.Share

data class SeriesEntity(
        override val id: String,
        val title: String,
        val type: String,
        val details: String?,
        val metadata: Metadata,
        val contents: List<Content>,
        val thumbnail: Thumbnail
) : Identifiable, Sharable {
    /**
     * The text is the title alone when details are null or blank; otherwise it is the title, a
     * space, then the details, e.g. "Spring" and "Finale" give "Spring Finale".
     */
    override fun share(): Share =
            Share(
                    subject = title,
                    text = if (!details.isNullOrBlank()) "$title $details" else title,
                    linkUrl = metadata.canonicalUrl.orEmpty())
}
