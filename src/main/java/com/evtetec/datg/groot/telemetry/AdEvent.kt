/*
 * Reports ad playback to telemetry as "ad_event" log entries at low priority. The constructor
 * stores the identifiers of the content the ads play in as the instance's defaults. Each public
 * method then builds a map of one event's own fields, tagged with an event_type, and hands it to
 * track. No state is kept between calls, so nothing here checks that pods, ads, pauses or stalls
 * are reported in order; callers supply pod and ad indexes and playback positions on every call. A
 * null ad type is sent as "blank" in every event that carries one.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties

/**
 * Every identifier may be null; a null value is passed to EventProperties.put as given, so how it
 * is sent depends on that class.
 */
class AdEvent(
    transactionId: String?,
    adApproach: AdApproach?,
    videoId: String?,
    showId: String?,
    collectionId: String?,
    gameId: String?
) : TelemetryLogEvent("ad_event", TelemetryEvent.Priority.LOW) {

    /**
     * value is the string actually sent, e.g. SERVER is reported as "server-side", not its
     * constant name.
     */
    enum class AdApproach(val value: String) {
        CLIENT("client-side"),
        SERVER("server-side")
    }

    init {
        val properties = EventProperties().apply {
            put("datg_ad_transaction_id", transactionId)
            // A null approach gives a null ad_approach rather than a default.
            put("ad_approach", adApproach?.value)
            put("video_id", videoId)
            put("game_id", gameId)
            put("show_id", showId)
            put("collection_id", collectionId)
        }

        // The content identifiers are stored once as defaults and are not repeated in the
        // per-event maps built below.
        defaults = properties
    }

    fun adPodStart(podIndex: Int,
                   adCount: Int?,
                   groupType: String?,
                   videoPosition: Int
    ) {
        val properties = EventProperties().apply {
            put("event_type", "ad_pod_start")
            // The pod index is sent under ad_pod; adCount and groupType may be null while the pod
            // index and video position are always required.
            put("ad_pod", podIndex)
            put("ad_count", adCount)
            put("group_type", groupType)
            put("video_position", videoPosition)
        }

        track(properties)
    }

    /**
     * Takes no ad count or group type, so a pod end can only be matched to its start by podIndex.
     */
    fun adPodEnd(podIndex: Int, videoPosition: Int) {
        val properties = EventProperties().apply {
            put("event_type", "ad_pod_end")
            put("ad_pod", podIndex)
            put("video_position", videoPosition)
        }

        track(properties)
    }

    fun adStart(
        podIndex: Int,
        adIndex: Int,
        creativeId: String?,
        adType: String?,
        adFormat: String?,
        renditionId: String?,
        asset: String?,
        duration: Int,
        assetSize: Int?,
        videoPosition: Int,
        adProgressPosition: Int?
    ) {
        val properties = EventProperties().apply {
            put("event_type", "ad_start")
            put("ad_pod", podIndex)
            put("video_position", videoPosition)
            // adIndex goes out under the key ad_position, next to the separate, nullable
            // ad_progress_position.
            put("ad_position", adIndex)
            put("creative_id", creativeId)
            // Only null is replaced, e.g. a null adType gives ad_type "blank", while any non-null
            // string is sent unchanged.
            put("ad_type", adType ?: BLANK_AD_TYPE)
            put("ad_format", adFormat)
            put("rendition_id", renditionId)
            put("asset", asset)
            // Only ad_start carries duration; ad_end and the other per-ad events leave it out.
            put("duration", duration)
            put("asset_size", assetSize)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adEnd(
        podIndex: Int,
        adIndex: Int,
        creativeId: String?,
        adType: String?,
        adFormat: String?,
        renditionId: String?,
        asset: String?,
        assetSize: Int?,
        videoPosition: Int,
        adProgressPosition: Int?
    ) {
        // Same fields as ad_start minus duration; the pod, ad and creative details are passed
        // again rather than remembered from adStart.
        val properties = EventProperties().apply {
            put("event_type", "ad_end")
            put("ad_pod", podIndex)
            put("video_position", videoPosition)
            put("ad_position", adIndex)
            put("creative_id", creativeId)
            put("ad_type", adType ?: BLANK_AD_TYPE)
            put("ad_format", adFormat)
            put("rendition_id", renditionId)
            put("asset", asset)
            put("asset_size", assetSize)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adPause(
        podIndex: Int,
        adIndex: Int,
        creativeId: String?,
        adType: String?,
        adFormat: String?,
        renditionId: String?,
        asset: String?,
        assetSize: Int?,
        videoPosition: Int,
        adProgressPosition: Int?
    ) {
        val properties = EventProperties().apply {
            put("event_type", "ad_pause")
            put("ad_pod", podIndex)
            put("video_position", videoPosition)
            put("ad_position", adIndex)
            put("creative_id", creativeId)
            put("ad_type", adType ?: BLANK_AD_TYPE)
            put("ad_format", adFormat)
            put("rendition_id", renditionId)
            put("asset", asset)
            put("asset_size", assetSize)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adClick(
        podIndex: Int,
        adIndex: Int,
        creativeId: String?,
        adType: String?,
        adFormat: String?,
        renditionId: String?,
        asset: String?,
        videoPosition: Int,
        adProgressPosition: Int?
    ) {
        // Unlike ad_start, ad_end and ad_pause, clicks and skips carry no asset_size.
        val properties = EventProperties().apply {
            put("event_type", "ad_click")
            put("ad_pod", podIndex)
            put("video_position", videoPosition)
            put("ad_position", adIndex)
            put("creative_id", creativeId)
            put("ad_type", adType ?: BLANK_AD_TYPE)
            put("ad_format", adFormat)
            put("rendition_id", renditionId)
            put("asset", asset)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    /**
     * Resume and stop carry only positions, so which pod and ad they belong to is not part of the
     * event fields.
     */
    fun adResume(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties().apply {
            put("event_type", "ad_resume")
            put("video_position", videoPosition)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adSkip(
        podIndex: Int,
        adIndex: Int,
        creativeId: String?,
        adType: String?,
        adFormat: String?,
        renditionId: String?,
        asset: String?,
        videoPosition: Int,
        adProgressPosition: Int?
    ) {
        val properties = EventProperties().apply {
            put("event_type", "ad_skip")
            put("ad_pod", podIndex)
            put("video_position", videoPosition)
            put("ad_position", adIndex)
            put("creative_id", creativeId)
            put("ad_type", adType ?: BLANK_AD_TYPE)
            put("ad_format", adFormat)
            put("rendition_id", renditionId)
            put("asset", asset)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adStop(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties().apply {
            put("event_type", "ad_stop")
            put("video_position", videoPosition)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adBeacon(
        podIndex: Int,
        adIndex: Int,
        creativeId: String?,
        adType: String?,
        adFormat: String?,
        renditionId: String?,
        asset: String?,
        beaconURL: String,
        beaconType: String,
        videoPosition: Int,
        adProgressPosition: Int?
    ) {
        // Beacon URL and type are non-null parameters and are always sent, unlike the nullable ad
        // details.
        val properties = EventProperties().apply {
            put("event_type", "ad_beacon")
            put("ad_pod", podIndex)
            put("video_position", videoPosition)
            put("ad_position", adIndex)
            put("creative_id", creativeId)
            put("ad_type", adType ?: BLANK_AD_TYPE)
            put("ad_format", adFormat)
            put("rendition_id", renditionId)
            put("asset", asset)
            put("beacon_url", beaconURL)
            put("beacon_type", beaconType)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adStallingStart(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties().apply {
            // Unlike the other types here, the stalling event types have no ad_ prefix; the
            // ad_event name given to the superclass is what this class adds to mark them as ad
            // events.
            put("event_type", "stalling_started")
            put("video_position", videoPosition)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adStallingEnd(videoPosition: Int, adProgressPosition: Int?) {
        val properties = EventProperties().apply {
            put("event_type", "stalling_ended")
            put("video_position", videoPosition)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adProgress(
        podIndex: Int,
        adIndex: Int,
        creativeId: String?,
        adType: String?,
        adFormat: String?,
        renditionId: String?,
        bitrate: Int?,
        videoPosition: Int,
        adProgressPosition: Int?
    ) {
        val properties = EventProperties().apply {
            put("event_type", "ad_progress")
            put("ad_pod", podIndex)
            put("ad_position", adIndex)
            put("creative_id", creativeId)
            put("ad_type", adType ?: BLANK_AD_TYPE)
            put("ad_format", adFormat)
            put("rendition_id", renditionId)
            // bitrate is nullable here but required in adBitrateUpdate, which sends it with only
            // the video position.
            put("bitrate", bitrate)
            put("video_position", videoPosition)
            put("ad_progress_position", adProgressPosition)
        }

        track(properties)
    }

    fun adBitrateUpdate(videoPosition: Int, bitrate: Int) {
        val properties = EventProperties().apply {
            put("event_type", "ad_bitrate_update")
            put("video_position", videoPosition)
            put("bitrate", bitrate)
        }

        track(properties)
    }

    /**
     * Sends only the event_type; any other context must come from the constructor defaults.
     */
    fun adBannerImpression() {
        track(EventProperties().apply {
            put("event_type", "ad_impression")
        })
    }

    companion object {

        /**
         * Public constant, so callers can recognise events whose ad type was missing.
         */
        const val BLANK_AD_TYPE = "blank"
    }

}
