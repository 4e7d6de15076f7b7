/*
 * Bundles a data source type with media item parameters and an optional URL that defaults to null.
 */
package com.evtetec.dtci.media.player.creation.model

import com.evtetec.dtci.media.datasource.DataSourceType
import com.evtetec.dtci.media.datasource.source.MediaItemParams
import java.net.URL

data class MediaDataSourceData(
        val dataSourceType: DataSourceType,
        val mediaItemParams: MediaItemParams,
        val url: URL? = null
)
