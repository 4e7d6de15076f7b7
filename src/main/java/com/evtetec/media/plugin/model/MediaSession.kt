/*
 * Describes playback content. Only signpostId is required, and the other fields default to null or
 * zero.
 */
package com.evtetec.media.plugin.model

data class MediaSession (
    val signpostId: String,
    val title: String? = null,
    val id: String? = null,
    val duration: Int = 0,
    val streamType: String? = null,
    val contentType: String? = null,
)
