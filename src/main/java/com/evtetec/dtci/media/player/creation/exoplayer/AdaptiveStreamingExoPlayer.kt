/*
 * Builds the ExoPlayer media source for a stream as either DASH or HLS, chosen from the property
 * map. It adds Widevine DRM settings when requested and, for HLS only, merges in an external
 * subtitle track. Both public entry points store the result in the shared mediaSource field and
 * update dataSource and the ID3 frame source before the source is built. Position and seek
 * handling are adjusted for live windows and HLS segment boundaries, and one kind of caption track
 * can optionally be filtered out.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import android.content.Context
import android.net.Uri
import com.evtetec.datg.walkman.exoplayer.ReactiveDrmEventListener
import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.Id3FrameSourceFactory
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.OverrideId3FrameSourceFactory
import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.dtci.media.player.creation.exoplayer.groot.Track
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

/**
 * By default the ID3 frame source factory wraps the given id3FrameSource, and
 * shouldCreateDefaultHlsCcTrack set to true leaves text tracks unfiltered.
 */
@Suppress("TooManyFunctions", "LargeClass")
internal class AdaptiveStreamingExoPlayer constructor(
    context: Context,
    id3FrameSource: Id3FrameSource,
    id3FrameSourceFactory: Id3FrameSourceFactory = OverrideId3FrameSourceFactory(id3FrameSource),
    downloadId: Long,
    primary: Boolean,
    private val shouldCreateDefaultHlsCcTrack: Boolean = true
) : BaseExoPlayer(context, id3FrameSource, id3FrameSourceFactory, downloadId, primary) {

    /**
     * Reused as the out-parameter of Timeline.getPeriod, so each position update fills this object
     * instead of allocating a new one.
     */
    private val timelinePeriod: Timeline.Period = Timeline.Period()

    override fun handleSeekTo(millis: Int, shouldSeekToExactPosition: Boolean) {
        // A seek issued before the player has started sets skipFirstMetadata. Once started, the
        // flag is left unchanged here.
        if (!isStarted) {
            skipFirstMetadata = true
        }

        val segmentedSeek = if (shouldSeekToExactPosition) {
            millis.toLong()
        } else {
            val currentManifest = player.currentManifest

            // Non-exact seeks snap back to the start of the last HLS segment at or before the
            // target. For example, with segment starts of 0, 6000 and 12000 ms, a seek to 8000
            // goes to 6000.
            if (currentManifest is HlsManifest && currentManifest.mediaPlaylist != null) {
                // Get the relative start times of each segment in the manifest and convert them to millis.
                currentManifest.mediaPlaylist?.segments?.map {
                    TimeUnit.MICROSECONDS.toMillis(it.relativeStartTimeUs)
                }?.findLast {
                    // If no segment starts at or before millis, or the playlist has no segments,
                    // the elvis falls back to the raw target.
                    millis >= it
                } ?: millis.toLong()
            } else {
                millis.toLong()
            }
        }

        player.seekTo(segmentedSeek)
    }

    /**
     * Unlike the DataSourceInfo overload, this path does not store dataSourceInfo or merge
     * external subtitles.
     */
    override fun setDataSource(path: String, propertyMap: Map<Any, Any>?) {
        mediaSource = createDataSource(path, propertyMap)
    }

    override fun createDataSource(dataSourceInfo: DataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo

        // Create appropriate source - Hls or Dash
        mediaSource = createDataSource(dataSourceInfo.assetPath, dataSourceInfo.propertyMap).let {
            // External subtitles are merged into HLS sources only
            if (it is HlsMediaSource) {
                // When there is no external subtitle, the HLS source is used as it is.
                dataSourceInfo.externalSubtitle?.let { externalSubtitleDataSourceInfo ->
                    val subtitleSource: MediaSource = createSubtitleDataSource(
                        externalSubtitleDataSourceInfo.path,
                        externalSubtitleDataSourceInfo.track
                    )

                    MergingMediaSource(it, subtitleSource)
                } ?: it
            } else {
                it
            }
        }
    }

    /**
     * Treats only the exact string value "dash" as DASH. A null map, a missing key or any other
     * value builds an HLS source.
     */
    private fun createDataSource(path: String, propertyMap: Map<Any, *>?): MediaSource {
        dataSource = path

        selectId3FrameSource(path)

        val mediaSource = if (propertyMap?.get("MediaType") == "dash") {
            createDashMediaSource(path, propertyMap)
        } else {
            createHlsMediaSource(path, propertyMap)
        }

        mediaSource.addEventListener(handler, adaptiveMediaSourceEventListener)

        // The DRM listener is attached only under the same "widevine" check that adds DRM to the
        // MediaItem.
        if (isDrmEnabled(propertyMap)) {
            mediaSource.addDrmEventListener(handler, ReactiveDrmEventListener())
        }

        return mediaSource
    }

    private fun createHlsMediaSource(path: String, propertyMap: Map<Any, *>?): HlsMediaSource =
        HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(
                MediaItem.Builder()
                    .setUri(path)
                    .setMimeType(MimeTypes.APPLICATION_M3U8)
                    .setDrmConfiguration(propertyMap)
                    .build()
            )

    private fun createDashMediaSource(path: String, propertyMap: Map<Any, *>?): DashMediaSource =
        DashMediaSource.Factory(dataSourceFactory)
            .createMediaSource(
                MediaItem.Builder()
                    .setUri(path)
                    .setMimeType(MimeTypes.APPLICATION_MPD)
                    .setDrmConfiguration(propertyMap)
                    .build()
            )

    private fun createSubtitleDataSource(path: String, textTrack: TextTrack): SingleSampleMediaSource {
        // A null mime type becomes an empty string. Every external subtitle is marked as the
        // default selection.
        val subtitle = MediaItem.Subtitle(
            Uri.parse(path),
            textTrack.mimeType.orEmpty(),
            textTrack.language,
            C.SELECTION_FLAG_DEFAULT // TODO Support different flags if needed
        )

        // C.TIME_UNSET passes the subtitle duration as unknown.
        return SingleSampleMediaSource.Factory(dataSourceFactory)
            .createMediaSource(subtitle, C.TIME_UNSET)
    }

    private fun isDrmEnabled(propertyMap: Map<Any, *>?): Boolean = // TODO Test alternates like Fairplay and Playready
        propertyMap?.get("DrmType") == "widevine"

    private fun getDrmLicenseUrl(propertyMap: Map<Any, *>?): String =
        propertyMap?.get("DrmLicenseURL")?.toString().takeUnless { it.isNullOrBlank() }
            ?: "https://content.uplynk.com/wv"

    private fun MediaItem.Builder.setDrmConfiguration(
        propertyMap: Map<Any, *>?
    ): MediaItem.Builder =
        if (isDrmEnabled(propertyMap)) {
            // Allows multiple DRM sessions, uses a DRM session for clear periods, and lets clear
            // content play before keys arrive. The builder is returned unchanged when DRM is not
            // enabled.
            setDrmMultiSession(true)
                .setDrmSessionForClearPeriods(true)
                .setDrmPlayClearContentWithoutKey(true)
                .setDrmLicenseUri(getDrmLicenseUrl(propertyMap))
                .setDrmUuid(C.WIDEVINE_UUID)
        } else this

    private fun selectId3FrameSource(path: String) {
        // The factory selects the appropriate frame source for the path; only a different kind replaces the current one.
        val newId3FrameSource = id3FrameSourceFactory.selectId3FrameSource(path)

        // Comparing classes, not instances, keeps the current source and its subscriptions when
        // the factory returns another object of the same kind.
        if (newId3FrameSource.javaClass != id3FrameSource.javaClass) {
            id3FrameSource = newId3FrameSource

            // The new frame source needs its subscriptions set up again, or its frames would not
            // be observed.
            setUpId3FrameSourceDisposables()
        }
    }

    override fun translateCurrentPlayerPosition(position: Long) {
        var liveAdaptedPosition = position

        // For a dynamic (live) window the position is shifted by initialPlayheadOffset and the
        // current period's offset in the window. For example, position 30000, offset 2000 and
        // positionInWindowMs -600000 give 30000 - 2000 + 600000 = 628000.
        if (player.isCurrentWindowDynamic) {
            liveAdaptedPosition -= initialPlayheadOffset

            // The period lookup is skipped on an empty timeline, leaving only the playhead offset
            // applied.
            if (!player.currentTimeline.isEmpty) {
                val mediaIndex = player.currentPeriodIndex

                player.currentTimeline.getPeriod(mediaIndex, timelinePeriod)

                liveAdaptedPosition -= timelinePeriod.positionInWindowMs
            }
        }

        currentPlayerPosition = liveAdaptedPosition
    }

    override fun filterTextTracks(tracks: List<Pair<Track, TextTrack>>): List<Pair<Track, TextTrack>> {
        // If requested to remove extra OIP cc track, then check for its existence and remove
        return if (!shouldCreateDefaultHlsCcTrack) {
            // Drops a track only when its name, with any leading "1/" removed, parses as an
            // integer with the 8192 bit set and it has no language. For example, "1/8193" with a
            // null language is dropped, while "1/4" or a non-numeric name is kept.
            tracks.filterNot { (_, textTrack) ->
                // Get "PID" of track by removing prefix, converting to int and performing logical AND on CC1 mask
                val trackPid = textTrack.nameTrack
                    ?.removePrefix("1/")
                    ?.toIntOrNull()
                    ?.and(MAX_PID_PLUS_ONE)

                // Return true (to filter) if extra OIP track (no language and PID matches CC1) is found.
                trackPid != null &&
                        trackPid == MAX_PID_PLUS_ONE && textTrack.language == null
            }
        } else {
            tracks
        }
    }

    companion object {
        /**
         * Used as a single-bit mask: a value matches when value and 8192 equals 8192.
         */
        private const val MAX_PID_PLUS_ONE = 8192 // 0x2000
    }
}
