package com.evtetec.dtci.media.datasource.model

import java.net.URL

/**
 * A value representing image data associated with a specific media item.
 */
data class MediaItemImage(
    val url: URL
)
