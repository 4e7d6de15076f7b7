/*
 * Video record with a required id and playbackId; all other fields, including the nested Metadata
 * and Thumbnail, may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    val id: String,
    val playbackId: String,
    val title: String?,
    val subtitle: String?,
    val duration: String?,
    val caption: String?,
    val metadata: Metadata?,
    val thumbnail: Thumbnail?
)
