package com.evtetec.dtci.media.datasource.model

import java.net.URL

/**
 * Media item source.
 *
 * @property[url] Media source url.
 * @property[type] Source type.
 * @property[variant] Source variant.
 */
data class MediaItemSource(
    val url: URL,
    val type: MediaItemSourceType,
    val variant: MediaItemSourceVariant? = null
)
