/*
 * Source of raw Media lists, with one call per media type, used by CfaMediaItemDataSource before
 * conversion.
 */
package com.evtetec.dtci.media.datasource.cfa.source

import com.evtetec.dtci.media.datasource.cfa.model.Media
import com.evtetec.dtci.media.datasource.source.MediaItemParams
import io.reactivex.Single

interface CfaService {
    fun requestVideo(params: MediaItemParams): Single<List<Media>>

    fun requestAudio(params: MediaItemParams): Single<List<Media>>
}
