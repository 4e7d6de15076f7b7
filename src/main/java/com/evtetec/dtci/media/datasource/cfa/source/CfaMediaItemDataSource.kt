/*
 * Fetches raw Media lists from CfaService and turns each into a MediaItem. The params type picks
 * the service call. Each Media is validated, and its free-form strings are mapped
 * case-insensitively onto enums with fallbacks. Images without a URL and incomplete text tracks
 * are dropped quietly. Any failure, whether a bad type, invalid media or an unexpected exception,
 * reaches the subscriber as a MediaException.
 */
package com.evtetec.dtci.media.datasource.cfa.source

import com.evtetec.dtci.media.datasource.cfa.error.createCfaException
import com.evtetec.dtci.media.datasource.cfa.model.Media
import com.evtetec.dtci.media.datasource.cfa.model.MediaImage
import com.evtetec.dtci.media.datasource.cfa.model.MediaSource
import com.evtetec.dtci.media.datasource.cfa.model.TextTrack
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.model.MediaItemAuthenticationType
import com.evtetec.dtci.media.datasource.model.MediaItemEntityType
import com.evtetec.dtci.media.datasource.model.MediaItemImage
import com.evtetec.dtci.media.datasource.model.MediaItemSource
import com.evtetec.dtci.media.datasource.model.MediaItemSourceType
import com.evtetec.dtci.media.datasource.model.MediaItemStreamType
import com.evtetec.dtci.media.datasource.model.MediaItemTextTrack
import com.evtetec.dtci.media.datasource.model.MediaItemTrackingType
import com.evtetec.dtci.media.datasource.model.MediaItemType
import com.evtetec.dtci.media.datasource.source.MediaItemDataSource
import com.evtetec.dtci.media.datasource.source.MediaItemParams
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import io.reactivex.Single
import java.net.URL

class CfaMediaItemDataSource(private val cfaService: CfaService) : MediaItemDataSource {

    override fun requestMediaItems(params: MediaItemParams, url: URL?): Single<List<MediaItem>> {
        // The match is exact and case-sensitive against "audio" and "video". A null or other type
        // returns error 002 at once, without calling the service or the map step below.
        return when (params.type) {
            AUDIO -> cfaService.requestAudio(params)
            VIDEO -> cfaService.requestVideo(params)
            else -> return Single.error(createCfaException(
                    reason = Reason.UNEXPECTED_ERROR,
                    message = "Invalid MediaItemParams.type provided, provided ${params.type}" +
                            ". Unable to request MediaItem data.",
                    errorCode = "002"
            ))
        }
        .map { list -> list.map { it.toMediaItem() } }
        .onErrorResumeNext { error: Throwable -> Single.error(error.toMediaException()) }
    }

    /**
     * A single invalid Media throws inside map, which fails the whole list rather than skipping
     * that item.
     */
    private fun Media.toMediaItem(): MediaItem {
        // Copying the properties into locals lets the checks below smart-cast id, title and source
        // to non-null for the MediaItem call.
        val id = id
        val title = title
        val source = source
        if (id.isNullOrEmpty() || title.isNullOrEmpty() || source == null || !source.valid) {
            throw createCfaException(
                    reason = Reason.INVALID_MEDIA,
                    message = "Media doesn't contain correct information, unable to convert to MediaItem",
                    errorCode = "200")
        }
        val duration = duration
        // Media without a language are treated as English.
        val language = language ?: "en"
        val mediaItemSource = source.toMediaItemSource()
        // Any type other than "audio" in any case, including null, becomes VIDEO.
        val type = if (type.equals(AUDIO, ignoreCase = true)) {
            MediaItemType.AUDIO
        } else {
            MediaItemType.VIDEO
        }
        // Only "shortform" in any case gives SHORT_FORM; null or any other value gives LONG_FORM.
        val entityType = if (entityType.equals("shortform", ignoreCase = true)) {
            MediaItemEntityType.SHORT_FORM
        } else {
            MediaItemEntityType.LONG_FORM
        }
        // Only "live" in any case gives LIVE; everything else, null included, is ON_DEMAND.
        val streamType = if (streamType.equals("live", ignoreCase = true)) {
            MediaItemStreamType.LIVE
        } else {
            MediaItemStreamType.ON_DEMAND
        }
        val authenticationTypes = authenticationTypes.map {
            MediaItemAuthenticationType.convertToAuthenticationType(it)
        }
        // Images whose url is null are left out rather than failing the item.
        val mediaImages = images.mapNotNull { it.toMediaItemImage() }
        val textTracks = textTracks.mapNotNull { it.toMediaItemTextTrack() }
        // If two raw keys convert to the same tracking type, mapKeys keeps the later entry.
        val tracking = tracking.mapKeys { (type, _) ->
            MediaItemTrackingType.convertToMediaItemTrackingType(type)
        }


        return MediaItem(id = id,
                title = title,
                duration = duration,
                language = language,
                source = mediaItemSource,
                type = type,
                entityType = entityType,
                streamType = streamType,
                authenticationTypes = authenticationTypes,
                description = description,
                images = mediaImages,
                textTracks = textTracks,
                tracking = tracking)
    }

    /**
     * URL throws MalformedURLException for a bad url; toMediaException turns that into
     * UNEXPECTED_ERROR with code 000.
     */
    private fun MediaSource.toMediaItemSource(): MediaItemSource = MediaItemSource(
            url = URL(url),
            type = MediaItemSourceType.convertToMediaItemSourceType(type)
    )

    private fun MediaImage.toMediaItemImage(): MediaItemImage? {
        val url = url ?: return null

        return MediaItemImage(URL(url))
    }

    private fun TextTrack.toMediaItemTextTrack(): MediaItemTextTrack? {
        // One null or empty field drops only this track, and the Media is still converted.
        if (name.isNullOrEmpty() || language.isNullOrEmpty() || source.isNullOrEmpty()
                || contentType.isNullOrEmpty()) {
            return null
        }

        return MediaItemTextTrack(name, language, source, contentType)
    }

    /**
     * Existing MediaExceptions pass through unchanged, so INVALID_MEDIA 200 keeps its code.
     * Anything else is wrapped with code 000 and kept as the cause.
     */
    private fun Throwable.toMediaException(): MediaException =
        this as? MediaException ?: createCfaException(reason = Reason.UNEXPECTED_ERROR,
                message = message, errorCode = "000", cause = this)
}
