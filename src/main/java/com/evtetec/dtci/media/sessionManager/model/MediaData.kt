/*
 * Describes the media to play; only sourceUrl is required, streamType defaults to VOD and every
 * other field to null.
 */
package com.evtetec.dtci.media.sessionManager.model

import java.net.URL

data class MediaData(
        val sourceUrl: URL,
        val id: String? = null,
        val streamType: StreamType = StreamType.VOD,
        val network: String? = null,
        val affiliate: String? = null,
        val locale: String? = null,
        val location: MediaDataLocation? = null
)
