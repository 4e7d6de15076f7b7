package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties

/**
 * Abstracts video telemetry: every call tracks one video event type on top of the video's default properties.
 *
 * @param videoId String id of video being tracked
 * @param accessLevel Enumerated access level
 * @param live Whether or not video is live
 * */
class VideoEvent(
    val videoId: String,
    val accessLevel: AccessLevel,
    val live: Boolean,
) : TelemetryLogEvent("video_event", TelemetryEvent.Priority.LOW) {


    /**
     * The new event shares the same StopWatch object as the one passed in, so start and stop calls
     * on either one move the same clock. This assignment runs after the property initializer and
     * the init block, so the StopWatch created there is replaced.
     */
    constructor(videoEvent: VideoEvent) : this(videoEvent.videoId, videoEvent.accessLevel, videoEvent.live) {
        stopWatch = videoEvent.stopWatch
    }

    // Measures the time the video was actually watched
    var stopWatch = StopWatch()
        /**
         * Only the copy constructor swaps the watch out. Every other method just starts, stops or
         * reads it.
         */
        private set


    /**
     * Runs after stopWatch is initialised, since Kotlin runs property initializers and init blocks
     * in the order they are declared. The three values set here become the defaults carried by
     * every call on this instance.
     */
    init {
        val eventProperties = EventProperties()

        eventProperties["video_id"] = videoId
        // Sent as 1 or 0 rather than a Boolean.
        eventProperties["live"] = if (live) 1 else 0
        // The enum's Int, 1 for GATED and 0 for UNGATED, is what goes out, not its name.
        eventProperties["access_level"] = accessLevel.value

        defaults = eventProperties
    }

    /**
     * Called when video playback is initiated
     *
     * @param videoPosition position of content
     * @param playlist playlist that the video was initiated from
     * @param initiation The action that caused the video to be played
     * @param playlistSize size of playlist
     * @param source how this video was initiated
     * @param playlistPosition position of playlist item
     * @param recommendationId id for recommendation triggered playback
     * @param contentContext context of the content
     */
    @JvmOverloads
    public fun initiate(
        videoPosition: Int? = null,
        playlist: String,
        initiation: InitiationType,
        playlistSize: Int?,
        source: String,
        playlistPosition: Int?,
        recommendationId: String?,
        contentContext: String? = null
    ) {
        // These three go into the defaults rather than this event's properties, so they stay set
        // after initiate returns. A later initiate call overwrites them, null included. With
        // @JvmOverloads, Java callers may leave out contentContext, or both contentContext and
        // videoPosition; both then default to null.
        defaults["playlist_position"] = playlistPosition
        defaults["recommendation_id"] = recommendationId
        defaults["content_context"] = contentContext

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "initiate"
        // May be null; the key is still written with a null value.
        eventProperties["video_position"] = videoPosition
        eventProperties["playlist"] = playlist
        eventProperties["initiation_type"] = initiation.value
        eventProperties["source"] = source
        eventProperties["playlist_size"] = playlistSize

        track(eventProperties)
    }


    /**
     * Called when video player finishes loading
     *
     * @param videoPosition position of content
     */
    public fun loaded(videoPosition: Int? = null) {
        val eventProperties = EventProperties()

        eventProperties["event_type"] = "player_loaded"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when video player is blocked
     *
     * @param videoPosition position of content
     */
    public fun blocked(videoPosition: Int) {
        val eventProperties = EventProperties()

        eventProperties["event_type"] = "blocked"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }


    /**
     * Called when video playback starts
     *
     * @param videoPosition position of content
     */
    public fun playbackStart(videoPosition: Int) {
        // Starts counting watch time. Pause, stop, stalling and interrupts stop the watch, and
        // resume, stallingEnd and interruptEnd start it again.
        this.stopWatch.start()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_started"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when video paused
     *
     * @param videoPosition position of content
     */
    public fun pause(videoPosition: Int) {
        // The watch is stopped before it is read, so time spent paused does not add to
        // duration_watched until the watch is started again.
        this.stopWatch.stop()

        val elapsedSeconds = stopWatch.getElapsedSeconds()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_pause"
        eventProperties["video_position"] = videoPosition
        eventProperties["duration_watched"] = elapsedSeconds

        track(eventProperties)
    }

    /**
     * Called when video playback is stopped
     *
     * @param videoPosition position of content
     */
    public fun stop(videoPosition: Int) {
        // Same order as pause: stop first, then read the elapsed seconds that are sent.
        this.stopWatch.stop()

        val elapsedSeconds = stopWatch.getElapsedSeconds()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_stop"
        eventProperties["video_position"] = videoPosition
        eventProperties["duration_watched"] = elapsedSeconds

        track(eventProperties)
    }

    /**
     * Called when video returns from one of the stop states to normal playback
     *
     * @param videoPosition position of content
     */
    public fun resume(videoPosition: Int) {
        this.stopWatch.start()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_resume"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when video playback is completed
     *
     * @param videoPosition position of content
     */
    public fun playbackComplete(videoPosition: Int) {
        // Reads the watch without stopping it, so it keeps running after this event is tracked.
        val elapsedSeconds = stopWatch.getElapsedSeconds()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_completed"
        eventProperties["video_position"] = videoPosition
        eventProperties["duration_watched"] = elapsedSeconds

        track(eventProperties)
    }

    /**
     * Called when the content is completed
     *
     * @param videoPosition position of content
     */
    public fun contentComplete(videoPosition: Int) {
        // Like playbackComplete, this reads without stopping the watch.
        val elapsedSeconds = stopWatch.getElapsedSeconds()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "content_completed"
        eventProperties["video_position"] = videoPosition
        eventProperties["duration_watched"] = elapsedSeconds

        track(eventProperties)
    }

    /**
     * Called on playback progress
     *
     * @param videoPosition position of content
     * @param bitrate current bitrate
     */
    public fun progress(videoPosition: Int, bitrate: Double) {
        // Reading leaves the watch running, so repeated progress calls report a growing
        // duration_watched without affecting the timing.
        val elapsedSeconds = stopWatch.getElapsedSeconds()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_progress"
        eventProperties["video_position"] = videoPosition
        eventProperties["duration_watched"] = elapsedSeconds
        eventProperties["bitrate"] = bitrate

        track(eventProperties)
    }


    /**
     * Called when video is seeked
     *
     * @param videoPosition position of content
     */
    public fun seek(videoPosition: Int) {
        val eventProperties = EventProperties()

        eventProperties["event_type"] = "seek"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when closed captioning is enabled
     *
     * @param videoPosition position of content
     */
    public fun ccEnable(videoPosition: Int) {
        val eventProperties = EventProperties()

        eventProperties["event_type"] = "cc_on"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when closed captioning is disabled
     *
     * @param videoPosition position of content
     */
    public fun ccDisable(videoPosition: Int) {
        val eventProperties = EventProperties()

        eventProperties["event_type"] = "cc_off"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when video displayed in full screen mode
     *
     * @param videoPosition position of content
     */
    public fun fullscreen(videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "full_screen_selected"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when video exits full screen
     *
     * @param videoPosition position of content
     */
    public fun minimize(videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "minimized_full_screen"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when casting starts
     *
     * @param casting casting type
     * @param videoPosition position of content
     */
    public fun castingStart(casting: CastingType, videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "casting_started"
        eventProperties["video_position"] = videoPosition
        eventProperties["casting_type"] = casting.value

        track(eventProperties)
    }

    /**
     * Called when casting ends
     *
     * @param casting casting type
     * @param videoPosition position of content
     */
    public fun castingEnd(casting: CastingType, videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "casting_ended"
        eventProperties["video_position"] = videoPosition
        eventProperties["casting_type"] = casting.value

        track(eventProperties)
    }

    /**
     * Called when continuous playback prompt is displayed
     *
     * @param videoPosition position of content
     */
    public fun continuousPlaybackTimeoutPrompt(videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "cont_playback_timeout_prompt"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when continuous playback prompt times out
     *
     * @param videoPosition position of content
     */
    public fun continuousPlaybackTimeout(videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "cont_playback_timed_out"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when the continuous playback timer is reset
     *
     * @param videoPosition position of content
     */
    public fun continuousPlaybackTimerReset(videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "cont_playback_timer_reset"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when the continuous playback timeout is rejected
     *
     * @param videoPosition position of content
     */
    public fun continuousPlaybackTimeoutRejected(videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "cont_playback_timeout_rejected"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }


    /**
     * Called when video marked as stalling
     *
     * @param videoPosition position of content
     */
    public fun stallingStart(videoPosition: Int) {
        // Stall time is excluded from duration_watched by stopping the watch until stallingEnd.
        this.stopWatch.stop()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "stalling_started"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when video is not stalling by end of buffering
     *
     * @param videoPosition position of content
     */
    public fun stallingEnd(videoPosition: Int) {
        // Restarts the watch stopped in stallingStart.
        this.stopWatch.start()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "stalling_ended"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }

    /**
     * Called when user interacts with video
     *
     * @param label action triggered by user
     * @param videoPosition position of content
     */
    public fun videoClick(label: String, videoPosition: Int) {
        val eventProperties = EventProperties()

        eventProperties["event_type"] = "video_button"
        eventProperties["video_position"] = videoPosition
        eventProperties["button_text"] = label

        track(eventProperties)
    }

    /**
     * Called when end card appears
     *
     * @param videoPosition position of content
     */
    public fun endCardDisplay(videoPosition: Int) {

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "end_card_displayed"
        eventProperties["video_position"] = videoPosition

        track(eventProperties)
    }


    /**
     * Called on playback progress of live content; the video position is always sent as -1
     *
     * @param bitrate current bitrate
     */
    public fun progressLive(bitrate: Double) {
        // Reads the running watch, as progress does.
        val elapsedSeconds = stopWatch.getElapsedSeconds()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_progress_live"
        // -1 stands in for a position, which live content does not supply.
        eventProperties["video_position"] = -1
        eventProperties["duration_watched"] = elapsedSeconds
        eventProperties["bitrate"] = bitrate

        track(eventProperties)
    }

    /**
     * Called when the video player starts an intentional interruption on the content
     *
     * @param videoPosition position of content
     * */
    public fun playbackInterruptStart(videoPosition: Int) {

        // Interrupted time is excluded from duration_watched until playbackInterruptEnd starts the
        // watch again.
        this.stopWatch.stop()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_interrupt_start"
        eventProperties["video_position"] = videoPosition
        track(eventProperties)
    }

    /**
     * Called when the player returns from an intentional interruption on the content
     *
     * @param videoPosition position of content
     * */
    public fun playbackInterruptEnd(videoPosition: Int) {

        this.stopWatch.start()

        val eventProperties = EventProperties()

        eventProperties["event_type"] = "playback_interrupt_end"
        eventProperties["video_position"] = videoPosition
        track(eventProperties)
    }


    /**
     * value is the Int sent as access_level in the defaults.
     */
    enum class AccessLevel(val value: Int) {
        GATED(1),
        UNGATED(0);

        companion object {
            /**
             * Any Int other than 0 or 1 maps to UNGATED, so unknown input never yields GATED. For
             * example, fromInt(2) returns UNGATED.
             */
            fun fromInt(value: Int) = when (value) {
                0 -> UNGATED
                1 -> GATED
                else -> UNGATED
            }
            /**
             * Matches the exact string, so "1" gives GATED, while " 1" or "01" fall through to
             * UNGATED.
             */
            fun fromString(value: String) = when (value) {
                "0" -> UNGATED
                "1" -> GATED
                else -> UNGATED
            }
        }
    }

    /**
     * value is the string sent as initiation_type by initiate.
     */
    enum class InitiationType(val value: String) {
        END_CARD("end_card_click"),
        MID_CARD("mid_card_click"),
        DEEP_LINK("deeplink"),
        PLAYLIST_CLICK("playlist_click"),
        CONTINUOUS("continuous"),
        GENERAL("general_click"),
        AUTO("auto")
    }

    /**
     * value is the string sent as casting_type. NONE is sent as "native".
     */
    enum class CastingType(val value: String) {
        CHROMECAST("chromecast"),
        NONE("native")

    }

}
