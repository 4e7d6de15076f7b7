package com.evtetec.media.video.viewmodel

/**
 * The metadata for displayed video content.
 */
data class ContentMetadata(
    val title: String = "",
    val tags: String = "",
    val thumbnailUrl: String = "",
    val bookmarkState: BookmarkState = BookmarkState.NOT_AVAILABLE,
    val canonicalUrl: String? = ""
)
