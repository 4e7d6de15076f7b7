/*
 * Builds player media items from request params in one of three cases: a download request, a Title
 * under SCREENER, or a bare path id. Every item points at the same fixed HLS stream from
 * createMediaSource, so the cases differ only in id, title, duration, description, resume position
 * and authentication types. A Title yields one item per screener asset, or a single item when an
 * EXTRA asset is given. Casts and non-null assertions throw on missing or wrongly typed params.
 */
package com.valroto.foxfast.universal.player

import com.evtetec.dtci.media.datasource.cfa.model.MediaSource
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.model.MediaItemAuthenticationType
import com.evtetec.dtci.media.datasource.model.MediaItemSource
import com.evtetec.dtci.media.datasource.model.MediaItemSourceType
import com.evtetec.dtci.media.datasource.model.MediaItemStreamType
import com.evtetec.dtci.media.datasource.model.MediaItemType
import com.evtetec.dtci.media.datasource.source.MediaItemDataSource
import com.evtetec.dtci.media.datasource.source.MediaItemParams
import com.valroto.foxfast.universal.model.Asset
import com.valroto.foxfast.universal.model.Title
import io.reactivex.Single
import java.net.URL

class CustomDataSource : MediaItemDataSource {
    /**
     * These authentication type names are used only for download items.
     */
    private val authenticationTypes = mutableListOf("none")

    override fun requestMediaItems(params: MediaItemParams, url: URL?): Single<List<MediaItem>> {
        // A non-null DownloadId takes precedence, building one item from the params alone and
        // ignoring SCREENER and EXTRA.
        if (params.params["DownloadId"] != null) {
            val mediaSource = createMediaSource()
            return Single.just(listOf(toMediaItem(params, mediaSource)))
        }
        // Without a title, as from the media session service, the media id names the asset to play.
        val title = params.params["SCREENER"] as Title?
            ?: return Single.just(listOf(toMediaItem(Asset().apply { assetId = params.pathId!!.toInt(); runtimeTotal = 0 }, Title().apply { titleName = params.pathId }, createMediaSource())))
        val screeners = title.screeners
        var extraAsset: Asset? = null
        // The cast throws ClassCastException if EXTRA holds anything other than an Asset.
        if (params.params["EXTRA"] != null) {
            extraAsset = params.params["EXTRA"] as Asset
        }
        // An EXTRA asset replaces the screener list, so only that asset plays, under the title's
        // name.
        return when {
            extraAsset != null -> {
                val mediaSource = createMediaSource()
                Single.just(listOf(toMediaItem(extraAsset, title, mediaSource)))
            }
            else -> {
                // Yields one item per screener, so three screeners give three items; a null list
                // or a null entry throws.
                Single.just(screeners!!.map { toMediaItem(it!!, title, createMediaSource()) })
            }
        }
    }

    private fun createMediaSource(): MediaSource {
        return MediaSource(
            url = "https://stream.example/hls/fe/0c09dc2d-af79-4ecd-a28c-fc6b13c588fe/presentation.m3u8?v=1649107526811&r=hdp",
            type = "DMDC"
        )
    }

    /**
     * titleName and runtimeTotal must be non-null. The bare-id fallback sets both, using the path
     * id as the name and 0 as the runtime.
     */
    private fun toMediaItem(asset: Asset, title: Title, mediaSource: MediaSource): MediaItem {
        return MediaItem(
            id = asset.assetId.toString(),
            title = title.titleName!!,
            duration = asset.runtimeTotal!!,
            source = toMediaItemSource(mediaSource),
            type = MediaItemType.VIDEO,
            streamType = MediaItemStreamType.ON_DEMAND,
            authenticationTypes = asset.authenticationTypes.map {
                MediaItemAuthenticationType.convertToAuthenticationType(it)
            },
            description = asset.assetDescription,
            seekInSeconds = asset.elapsedSeconds
        )
    }

    private fun toMediaItem(params: MediaItemParams, mediaSource: MediaSource): MediaItem {
        // Every download item shares id -1 and placeholder title and description.
        val id = "-1"
        // A missing RuntimeTotal or ElapsedSeconds defaults to 0, giving zero duration and a start
        // from the beginning. A present value that is not an Int throws.
        val runTimeTotal = if (params.params["RuntimeTotal"] != null) params.params["RuntimeTotal"] as Int else 0
        var elapsedSeconds = 0
        if (params.params["ElapsedSeconds"] != null) {
            elapsedSeconds = params.params["ElapsedSeconds"] as Int
        }
        return MediaItem(
            id = id,
            title = "Dummy",
            duration = runTimeTotal,
            source = toMediaItemSource(mediaSource),
            type = MediaItemType.VIDEO,
            streamType = MediaItemStreamType.ON_DEMAND,
            authenticationTypes = authenticationTypes.map {
                MediaItemAuthenticationType.convertToAuthenticationType(it)
            },
            description = "Dummy",
            seekInSeconds = elapsedSeconds
        )
    }

    /**
     * The URL constructor throws MalformedURLException on an invalid url. The type string, DMDC
     * here, is mapped by convertToMediaItemSourceType.
     */
    private fun toMediaItemSource(mediaSource: MediaSource) = MediaItemSource(
        URL(mediaSource.url),
        MediaItemSourceType.convertToMediaItemSourceType(mediaSource.type))
}
