/*
 * Holds an audio item: a required id plus optional title, playback id, metadata and thumbnail.
 */
package com.evtetec.model.media

import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail

data class Audio(
    val id: String,
    val title: String?,
    val playbackId: String?,
    val metadata: Metadata?,
    val thumbnail: Thumbnail?
)
