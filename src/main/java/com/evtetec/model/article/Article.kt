/*
 * An immutable article model with title, metadata, an optional thumbnail and body sections;
 * issueId looks up the issue container in the metadata.
 */
package com.evtetec.model.article

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail

data class Article(
    override val id: String,
    val title: String,
    val subtitle: String,
    val metadata: Metadata,
    val thumbnail: Thumbnail?,
    val sections: List<ArticleSection>
) : Identifiable {

    /**
     * Builds an article with no body sections, setting sections to an empty list.
     */
    constructor(
        id: String,
        title: String,
        subtitle: String,
        metadata: Metadata,
        thumbnail: Thumbnail?
    ) : this(id, title, subtitle, metadata, thumbnail, emptyList())

    // Id of the first container of type "issue", compared case-insensitively
    fun issueId(): String? = metadata.container.firstOrNull {
        // Yields null when no container matches or the list is empty.
        it.type.equals("issue", ignoreCase = true)
    }?.id
}
