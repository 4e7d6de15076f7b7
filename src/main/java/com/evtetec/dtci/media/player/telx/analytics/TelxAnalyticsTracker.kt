/*
 * Translates player callbacks from the AnalyticsTracker base into telx PlayerContentEvent objects
 * and sends each through a Courier. The courier is fetched from CourierRepository on every
 * callback, so events are dropped while none is set, and a replacement is used without recreating
 * the tracker. updateSession stores the MediaSession and extra data that the initialize and
 * content boundary events copy; before it runs, those session fields are null and the signpost id
 * is empty. Every event is tagged with the current session's signpost id.
 */
package com.evtetec.dtci.media.player.telx.analytics

import com.evtetec.courier.Courier
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerAdPositionUpdateEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerBufferCompleteEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerBufferStartEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerCaptionsOffEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerCaptionsOnEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerCompleteAdBreakEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerCompleteAdEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerCompleteEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerContentBoundaryEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerDestroyEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerErrorEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerFocusChangeEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerId3TagUpdateEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerInitializeEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerMuteEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerPauseEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerPositionUpdateEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerSeekCompleteEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerSeekStartEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerStartAdBreakEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerStartAdEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerStartEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerStreamQualityUpdate
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.PlayerUnMuteEvent
import com.evtetec.media.plugin.AnalyticsTracker
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.plugin.model.AdBreakData
import com.evtetec.media.plugin.model.AdData
import com.evtetec.media.plugin.model.BufferedData
import com.evtetec.media.plugin.model.MediaSession

/**
 * transformData is only handed to the AnalyticsTracker constructor; nothing in this class calls
 * it.
 */
class TelxAnalyticsTracker(
    transformData: (metadata: Map<Any, Map<String, Any?>>) -> Map<String, Any?>?,
    private val courierRepository: CourierRepository
) : AnalyticsTracker(transformData) {
    /**
     * Latest session from updateSession; while null, the title, id, duration and type fields of
     * the events are null.
     */
    private var mediaSession: MediaSession? = null

    /**
     * Extra session data sent unchanged in the initialize and content boundary events; empty until
     * updateSession runs.
     */
    private var data: Map<String, Any> = emptyMap()

    /**
     * Read again for each event, so it follows the latest session; the empty string stands in when
     * there is no session.
     */
    private val signpostId: String
        get() = mediaSession?.signpostId ?: ""

    /**
     * Not cached: each access asks the repository, so a courier set after construction is picked
     * up.
     */
    private val courier: Courier?
        get() = courierRepository.retrieveCourier()

    override fun updateSession(
        mediaSession: MediaSession,
        extraData: Map<String, Any?>,
        isInitial: Boolean
    ) {
        this.mediaSession = mediaSession
        data = extraData as Map<String, Any>
        // Only a non-initial update emits a boundary event; the initial session is carried instead
        // by the initialize event that prepare sends.
        if (!isInitial) {
            contentBoundaryChange()
        }
    }

    /**
     * Reads the fields that updateSession has just assigned, so it must run after both assignments
     * or it would report the previous session.
     */
    private fun contentBoundaryChange() {
        courier?.send(
            PlayerContentBoundaryEvent(
                mediaSession?.title,
                mediaSession?.id,
                mediaSession?.duration,
                mediaSession?.streamType,
                mediaSession?.contentType,
                data,
                signpostId
            )
        )
    }

    /**
     * Like pause, release and completed, this sends only the signpost id; the position argument is
     * dropped.
     */
    override fun start(position: Int) {
        courier?.send(PlayerStartEvent(signpostId))
    }

    override fun pause(position: Int) {
        courier?.send(PlayerPauseEvent(signpostId))
    }

    override fun release(position: Int) {
        courier?.send(PlayerDestroyEvent(signpostId))
    }

    /**
     * The seek start and seek complete events each carry the millis value passed in.
     */
    override fun seekTo(millis: Int) {
        courier?.send(PlayerSeekStartEvent(millis, signpostId))
    }

    override fun seekCompleted(millis: Int) {
        courier?.send(PlayerSeekCompleteEvent(millis, signpostId))
    }

    /**
     * Besides the boundary event, this is the only event with session fields and data, and the
     * only one that includes the position argument.
     */
    override fun prepare(position: Int) {
        courier?.send(
            PlayerInitializeEvent(
                mediaSession?.title,
                mediaSession?.id,
                mediaSession?.duration,
                mediaSession?.streamType,
                mediaSession?.contentType,
                data,
                position,
                signpostId
            )
        )
    }

    override fun positionUpdated(millis: Int) {
        courier?.send(PlayerPositionUpdateEvent(millis, signpostId))
    }

    override fun streamQualityUpdated(bitrate: Long) {
        courier?.send(PlayerStreamQualityUpdate(bitrate, signpostId))
    }

    /**
     * Both events take position, duration and percentage from bufferedData, not from the position
     * argument; as an expression, the when must cover every StallingEvent value.
     */
    override fun stallingUpdated(
        position: Int,
        stallingEvent: StallingEvent,
        bufferedData: BufferedData
    ) {
        courier?.send(when (stallingEvent) {
            StallingEvent.STARTED -> PlayerBufferStartEvent(
                bufferedData.position,
                bufferedData.duration,
                bufferedData.percentage,
                signpostId
            )
            StallingEvent.ENDED -> PlayerBufferCompleteEvent(
                bufferedData.position,
                bufferedData.duration,
                bufferedData.percentage,
                signpostId
            )
        })
    }

    override fun completed(position: Int) {
        courier?.send(PlayerCompleteEvent(signpostId))
    }

    /**
     * The message argument is not forwarded; only the exception, title and signpost id are sent.
     */
    override fun error(
        error: Exception,
        title: String,
        message: String
    ) {
        courier?.send(PlayerErrorEvent(error, title, signpostId))
    }

    /**
     * The flag selects one of two distinct event types instead of being sent as a field; captions
     * follow the same pattern.
     */
    override fun muteStateUpdated(isMuted: Boolean) {
        courier?.send(
            if (isMuted) PlayerMuteEvent(signpostId) else PlayerUnMuteEvent(
                signpostId
            )
        )
    }

    override fun captionsStateUpdated(enabled: Boolean) {
        courier?.send(
            if (enabled) PlayerCaptionsOnEvent(signpostId) else PlayerCaptionsOffEvent(
                signpostId
            )
        )
    }

    /**
     * With null adBreakData the id is null and the duration is 0; the title comes from the content
     * session, and the literal ExoPlayer is passed as the fourth argument.
     */
    override fun startAdBreak(
        position: Int,
        adBreakData: AdBreakData?
    ) {
        courier?.send(
            PlayerStartAdBreakEvent(
                adBreakData?.id,
                mediaSession?.title,
                adBreakData?.duration ?: 0,
                "ExoPlayer",
                signpostId
            )
        )
    }

    /**
     * The position and adBreakData are ignored; only the signpost id is sent.
     */
    override fun completeAdBreak(
        position: Int,
        adBreakData: AdBreakData?
    ) {
        courier?.send(PlayerCompleteAdBreakEvent(signpostId))
    }

    /**
     * adData.id fills both of the first two arguments; when adData or a field is null, duration
     * and index become 0 and the roll type becomes the empty string.
     */
    override fun startAd(adData: AdData?) {
        courier?.send(
            PlayerStartAdEvent(
                adData?.id,
                adData?.id,
                mediaSession?.title,
                adData?.duration ?: 0,
                adData?.index ?: 0,
                adData?.adRollType ?: "",
                signpostId
            )
        )
    }

    /**
     * The ad data is ignored here, as in completeAdBreak.
     */
    override fun completeAd(adData: AdData?) {
        courier?.send(PlayerCompleteAdEvent(signpostId))
    }

    override fun adPositionUpdated(millis: Int) {
        courier?.send(PlayerAdPositionUpdateEvent(millis, signpostId))
    }

    /**
     * The pair is split: first goes as the string argument and second as the raw bytes, passed
     * through without parsing.
     */
    override fun id3Tag(info: Pair<String, ByteArray>) {
        courier?.send(PlayerId3TagUpdateEvent(info.first, info.second, signpostId))
    }

    /**
     * The focus flag is passed as a field rather than choosing between two event types.
     */
    override fun focusChanged(inFocus: Boolean) {
        courier?.send(PlayerFocusChangeEvent(inFocus, signpostId))
    }
}
