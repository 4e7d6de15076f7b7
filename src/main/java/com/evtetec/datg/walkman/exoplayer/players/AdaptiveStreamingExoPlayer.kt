/*
 * Builds the media source for an adaptive stream and adjusts seeking, position reporting and
 * text-track lists on top of BaseExoPlayer. Both setDataSource and
 * createDataSource(DataSourceInfo) go through the private createDataSource. It records the path,
 * swaps in the ID3 frame source chosen for that path, builds an HLS or DASH source from the
 * property map, and attaches the event and DRM listeners. The finished source is written to the
 * inherited mediaSource field.
 */
package com.evtetec.datg.walkman.exoplayer.players

import android.content.Context
import android.net.Uri

import com.evtetec.datg.walkman.exoplayer.ReactiveDrmEventListener
import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.Id3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.OverrideId3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.model.Track
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.TextTrack
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.util.MimeTypes

import java.util.concurrent.TimeUnit

import kotlin.Pair

/**
 * By default, the factory is an OverrideId3FrameSourceFactory that wraps the given id3FrameSource.
 * shouldCreateDefaultHlsCcTrack only decides whether filterTextTracks drops caption tracks.
 */
class AdaptiveStreamingExoPlayer(
    context: Context,
    id3FrameSource: Id3FrameSource,
    id3FrameSourceFactory: Id3FrameSourceFactory = OverrideId3FrameSourceFactory(id3FrameSource),
    private val shouldCreateDefaultHlsCcTrack: Boolean = true,
) : BaseExoPlayer(context, id3FrameSource, id3FrameSourceFactory) {

    /**
     * A single Period that getPeriod fills in on each position update, so no new object is
     * allocated each time.
     */
    private val timelinePeriod = Timeline.Period()

    override fun handleSeekTo(millis: Int, shouldSeekToExactPosition: Boolean) {
        if (!isStarted) {
            // Skip the first metadata when seeking before playback has started.
            skipFirstMetadata = true
        }

        if (shouldSeekToExactPosition) {
            player.seekTo(millis.toLong())
            return
        }

        // A DASH manifest, or no manifest yet, casts to null, and the seek then goes to the exact
        // millis.
        val hlsManifest = player.currentManifest as? HlsManifest
        // For example, with segments starting at 0, 6000 and 12000 ms, a target of 8000 seeks to
        // 6000. If no segment starts at or before the target, lastOrNull gives null and the exact
        // millis is used.
        val seekTo = hlsManifest?.mediaPlaylist?.segments?.let { segments ->
            // Snap to the start of the last segment that begins at or before the target.
            segments.map { TimeUnit.MICROSECONDS.toMillis(it.relativeStartTimeUs) }
                .lastOrNull { milliseconds ->
                    millis >= milliseconds
                }
        } ?: millis.toLong()

        player.seekTo(seekTo)
    }

    /**
     * Unlike createDataSource(DataSourceInfo), this path never merges an external subtitle and
     * does not update dataSourceInfo.
     */
    override fun setDataSource(path: String, propertyMap: Map<Any, Any>?) {
        mediaSource = createDataSource(path, propertyMap)
    }

    override fun createDataSource(dataSourceInfo: DataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo

        val adaptiveSource = createDataSource(
            path = dataSourceInfo.assetPath,
            propertyMap = dataSourceInfo.propertyMap
        )

        // Only HLS sources get the external subtitle merged in. A DASH source is used as it is,
        // even when a subtitle is given.
        val mediaSource = when (adaptiveSource) {
            is HlsMediaSource -> {
                val externalSubtitle = dataSourceInfo.externalSubtitle
                if (externalSubtitle != null) {
                    MergingMediaSource(
                        adaptiveSource,
                        createSubtitleDataSource(
                            path = externalSubtitle.path,
                            externalSubtitle.track
                        )
                    )
                } else {
                    adaptiveSource
                }
            }
            else -> {
                adaptiveSource
            }
        }

        this.mediaSource = mediaSource
    }

    private fun createDataSource(
        path: String,
        propertyMap: Map<Any, Any>?,
    ): MediaSource {
        // These run before the source is built, so the path and the ID3 parser match the stream
        // that is about to load.
        dataSource = path
        selectId3FrameSource(path)

        // Only an exact "dash" value picks DASH. A missing map, a missing key or any other value
        // falls back to HLS.
        val source = if (propertyMap?.get("MediaType") == "dash") {
            createDashMediaSource(path, propertyMap)
        } else {
            createHlsMediaSource(path, propertyMap)
        }

        source.addEventListener(
            handler,
            adaptiveMediaSourceEventListener
        )

        // The DRM listener is attached only for Widevine, using the same check that drives
        // setDrmConfiguration.
        if (isDrmEnabled(propertyMap)) {
            source.addDrmEventListener(
                handler,
                ReactiveDrmEventListener()
            )
        }

        return source
    }

    private fun createHlsMediaSource(
        path: String,
        propertyMap: Map<Any, Any>?,
    ): HlsMediaSource {
        val factory = HlsMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.Builder()
            .setUri(path)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setDrmConfiguration(propertyMap)
            .build()

        return factory.createMediaSource(mediaItem)
    }

    private fun createDashMediaSource(
        path: String,
        propertyMap: Map<Any, Any>?,
    ): DashMediaSource {
        val factory = DashMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.Builder()
            .setUri(path)
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setDrmConfiguration(propertyMap)
            .build()

        return factory.createMediaSource(mediaItem)
    }

    private fun createSubtitleDataSource(path: String, textTrack: TextTrack): SingleSampleMediaSource {
        // A null track mime type becomes an empty string, because Subtitle needs a non-null value.
        val subtitle = MediaItem.Subtitle(
            /* uri = */ Uri.parse(path),
            /* mimeType = */ textTrack.mimeType.orEmpty(),
            /* language = */ textTrack.language,
            /* selectionFlags = */ C.SELECTION_FLAG_DEFAULT
        )

        // C.TIME_UNSET is passed because the subtitle's duration is not known here.
        return SingleSampleMediaSource.Factory(dataSourceFactory)
            .createMediaSource(
                /* subtitle = */ subtitle,
                /* durationUs = */ C.TIME_UNSET
            )
    }

    private fun isDrmEnabled(propertyMap: Map<Any, Any>?): Boolean {
        // The comparison is exact and case-sensitive, so "Widevine" does not turn DRM on.
        return propertyMap?.get("DrmType") == "widevine"
    }

    /**
     * Returns a non-blank widevine license url.
     *
     * Defaults to the uplynk widevine license url if the custom url is null/blank.
     */
    private fun getDrmLicenseUrl(propertyMap: Map<Any, Any>?): String {
        // Any value type is accepted through toString. A null or blank result uses the fixed
        // default URL below.
        val licenseUrl = propertyMap?.get("DrmLicenseURL")?.toString()
        return if (licenseUrl.isNullOrBlank()) {
            "https://content.uplynk.com/wv"
        } else {
            licenseUrl
        }
    }

    private fun MediaItem.Builder.setDrmConfiguration(propertyMap: Map<Any, Any>?): MediaItem.Builder {
        return if (isDrmEnabled(propertyMap)) {
            // Multi-session, DRM sessions for clear periods and playing clear content without a
            // key all go together with the Widevine UUID. Nothing is changed when DRM is off.
            this.setDrmMultiSession(true)
                .setDrmSessionForClearPeriods(true)
                .setDrmPlayClearContentWithoutKey(true)
                .setDrmLicenseUri(getDrmLicenseUrl(propertyMap))
                .setDrmUuid(C.WIDEVINE_UUID)
        } else {
            this
        }
    }

    private fun selectId3FrameSource(path: String) {
        // Sets the correct id3 frame parser.
        with(id3FrameSourceFactory.selectId3FrameSource(path)) {
            // Runtime classes are compared, so a new instance of the same class is thrown away and
            // the current source keeps its subscriptions. Only a change of class reassigns
            // id3FrameSource and rebuilds the disposables.
            if (this::class.java == id3FrameSource::class.java) {
                return
            }

            id3FrameSource = this
            setUpId3FrameSourceDisposables()
        }
    }

    /**
     * For example, in a dynamic window with position 50000, initialPlayheadOffset 10000 and
     * positionInWindowMs 5000, the result is 35000. With an empty timeline only the offset is
     * subtracted. A non-dynamic window passes the position through unchanged.
     */
    override fun translateCurrentPlayerPosition(position: Long) {
        // For dynamic windows, subtract the initial playhead offset and the period's position in the window.
        var currentPlayerPosition = position
        if (player.isCurrentWindowDynamic) {
            currentPlayerPosition -= initialPlayheadOffset

            player.currentTimeline.takeIf { !it.isEmpty }?.let { timeline ->
                val period = timeline.getPeriod(player.currentPeriodIndex, timelinePeriod)
                currentPlayerPosition -= period.positionInWindowMs
            }
        }

        this.currentPlayerPosition = currentPlayerPosition
    }

    /**
     * Unless [shouldCreateDefaultHlsCcTrack] is set, removes all text tracks whose PID
     * has the [MAX_PID_PLUS_ONE] bit set and that don't have a language.
     */
    override fun filterTextTracks(tracks: List<Pair<Track, TextTrack>>): List<Pair<Track, TextTrack>> {
        if (shouldCreateDefaultHlsCcTrack) {
            return tracks
        }

        // The name's "1/" prefix is stripped and the rest is masked with 0x2000. For "1/8193"
        // (0x2001), the mask gives 0x2000, so the track is dropped if it has no language. "1/100",
        // names that are not numeric, and tracks with no name are all kept.
        return tracks.filter { (_, textTrack) ->
            val pid = textTrack.nameTrack
                ?.removePrefix("1/")
                ?.toIntOrNull()
                ?.and(MAX_PID_PLUS_ONE)

            pid == null || pid != MAX_PID_PLUS_ONE || textTrack.language != null
        }
    }

    private companion object {

        /**
         * The exclusive range of ID3 PID values.
         */
        const val MAX_PID_PLUS_ONE = 0x2000
    }
}
