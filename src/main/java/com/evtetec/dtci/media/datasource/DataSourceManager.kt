/*
 * Routes media item requests to the source registered for each DataSourceType, kept in a map. A
 * source must be set with setDataSource before fetchMediaItem can use it for that type, or the
 * fetch fails.
 */
package com.evtetec.dtci.media.datasource

import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.source.MediaItemDataSource
import com.evtetec.dtci.media.datasource.source.MediaItemParams
import io.reactivex.Single
import java.net.URL

class DataSourceManager {
    private val dataSource: MutableMap<DataSourceType, MediaItemDataSource> = mutableMapOf()

    fun setDataSource(dataSourceType: DataSourceType, mediaItemDataSource: MediaItemDataSource) {
        // Setting a type again replaces its earlier source.
        dataSource[dataSourceType] = mediaItemDataSource
    }

    fun fetchMediaItem(dataSourceType: DataSourceType, params: MediaItemParams = MediaItemParams(), url: URL? = null): Single<List<MediaItem>> {

        // An unregistered type gives a Single that emits an error on subscribe, rather than a
        // thrown exception.
        return dataSource[dataSourceType]?.let { source ->
            source.requestMediaItems(params, url)
        } ?: Single.error(Throwable("DataSourceType does not exist, unable to request MediaItem"))
    }
}
