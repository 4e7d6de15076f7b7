/*
 * Holds a video item that satisfies Identifiable through its required id, with optional display,
 * playback, thumbnail and metering fields.
 */
package com.evtetec.model.media

import com.evtetec.model.core.ContentMetering
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.Thumbnail

data class Video(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val duration: String?,
    val playbackId: String?,
    val metadata: Metadata?,
    val thumbnail: Thumbnail?,
    val metering: ContentMetering?
) : Identifiable {
    /**
     * Null whenever metadata is null; otherwise reads the created value from metadata.
     */
    val createdDate: String?
        get() = metadata?.created
}
