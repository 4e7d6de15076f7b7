/*
 * Fetches media items asynchronously from params and an optional base URL as one list.
 */
package com.evtetec.dtci.media.datasource.source

import com.evtetec.dtci.media.datasource.model.MediaItem
import io.reactivex.Single
import java.net.URL

interface MediaItemDataSource {
    fun requestMediaItems(params: MediaItemParams, baseUrl: URL? = null): Single<List<MediaItem>>
}
