/*
 * Describes one identifiable photo, whose share link is read on each access from its metadata's
 * canonical URL.
 */
package com.evtetec.model.core

data class Photo(
    override val id: String,
    val title: String? = null,
    val caption: String? = null,
    val image: Image,
    val metadata: Metadata
) : Identifiable {
    val shareUrl: String?
        get() = metadata.canonicalUrl
}
