package com.evtetec.dtci.media.player.telx.mparticle

import com.evtetec.dtci.cuento.telx.article.ArticleViewerContext
import com.evtetec.dtci.cuento.telx.media.MediaPlayerContext
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent.*
import com.evtetec.model.core.DefaultFeatureContext
import com.evtetec.mparticle.kits.media.utils.logMediaEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxSession
import com.mparticle.MParticle
import com.mparticle.media.MediaSession
import com.mparticle.media.events.MediaContent
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaQoS
import com.mparticle.media.events.Options

/**
 * These strings are the attribute names as reported, so changing a value changes the reported key.
 */
private const val MVPD = "mvpd"
private const val KEY_EDITORIAL_ID = "editorial_content_id"
private const val KEY_EDITORIAL_TITLE = "editorial_content_title"
private const val ORIENTATION = "orientation"

private const val KEY_START_SOURCE = "media_video_start_source"
private const val START_TYPE = "startType"

private const val PATH_AUTH = "pathAuth"

private const val SAVED_LIST_CONTENT = "savedListContent"
private const val PLAYER_NAME = "playerName"
private const val BINGE_COUNT = "binge_count"
private const val IS_MUTED = "isMuted"
private const val KEY_CONTENT_PLACEMENT = "content_placement"
private const val KEY_PAGE_NAME = "page_name"

/**
 * An implementation of the [TelxSession] that coordinates in-product content analytics for media.
 *
 * Responsibilities:
 * - Listening for and responding to events from the media player.
 * - Creating and managing a [MediaSession] instance.
 * - Logging media analytics for [MediaContent] and [Options] during the session.
 */
class MParticleTelxSession : TelxSession {

    /**
     * The main media session for this object.
     */
    private var mediaSession: MediaSession? = null


    override fun consume(event: TelxEvent, chain: TelxContextChain) {
        // Attributes are rebuilt from the chain for every event, so each event sees the chain's
        // current values. Events that never read them still pay for the three scans.
        handleEvent(event, retrieveAttributes(chain))
    }

    override fun destroy() {
        // After this the session reference is null, so every later event except
        // PlayerInitializeEvent does nothing. Calling destroy again is harmless because the second
        // call finds null.
        mediaSession?.logMediaSessionEnd()
        mediaSession = null
    }


    /**
     * Iterate through [TelxContext]'s in the [TelxContextChain] and retrieve values to apply to all media reporting.
     *
     * @param chain The context chain to retrieve values from.
     * @return A mapped list of values and keys to pass in the session start.
     */
    private fun retrieveAttributes(chain: TelxContextChain) : Map<String, Any?> {

        // Populate map with context chain values to send.
        val attributes : MutableMap<String, Any?> = mutableMapOf()

        // Article Viewer Context
        chain.asSequence().filterIsInstance<ArticleViewerContext>().firstOrNull()?.let { articleContext ->
            attributes["editorial_content_id"] = articleContext.editorialId
            attributes["editorial_content_title"] = articleContext.editorialTitle
            attributes["content_placement"] = articleContext.contentPlacement
            attributes["media_video_start_source"] = articleContext.startSource
        }

        // Page Name from Default Feature Context
        chain.asSequence().filterIsInstance<DefaultFeatureContext>().firstOrNull()?.let { featureContext ->
            attributes["page_name"] = featureContext.pageName

            // Only use the feature context ID if we're an article page
            if (attributes["editorial_content_id"] != null) {
                // This overwrites the article's editorialId with the feature contentId, and only
                // when the article context set a non-null id. A feature context alone never adds
                // this key.
                attributes["editorial_content_id"] = featureContext.contentId
            }
        }


        // Media Player Context
        chain.asSequence().filterIsInstance<MediaPlayerContext>().firstOrNull()?.let { playerContext ->
            attributes["binge_count"] = playerContext.bingeCount
            // These key strings are sent verbatim as custom attribute names, so renaming one
            // changes the reported field.
            attributes["orientation"] = playerContext.orientation

            attributes["savedListContent"] = playerContext.savedListContent

            attributes["isMuted"] = playerContext.isMuted

            attributes["pathAuth"] = playerContext.pathAuth
            attributes["mvpd"] = playerContext.mvpd
            attributes["startType"] = playerContext.startType.type

            attributes["playerName"] = playerContext.playerName
        }

        // If no known context is in the chain, the map is empty and only event-supplied data
        // reaches the session.
        return attributes
    }


    /**
     * Handle a received [TelxEvent] and route the request to a responsible handler function.
     *
     * @param event The event received.
     * @param attributes The mapped session data to apply to the current session analytics.
     */
    private fun handleEvent(event: TelxEvent, attributes: Map<String, Any?>) {
        // There is no else branch, so unlisted event types are dropped. Every handler goes through
        // mediaSession?., so events that arrive before PlayerInitializeEvent or after destroy are
        // ignored.
        when (event) {

            // Initialization and Destruction of Media Session
            is PlayerInitializeEvent -> createMediaSession(event, attributes)
            is PlayerContentBoundaryEvent -> handleContentBoundaryChange(event, attributes)
            is PlayerDestroyEvent -> destroy()

            is PlayerStartEvent -> {
                mediaSession?.logPlay()
            }

            // PlayerPauseEvent
            is PlayerPauseEvent -> {
                mediaSession?.logPause()
            }

            // PlayerCompleteEvent
            is PlayerCompleteEvent -> {
                mediaSession?.logMediaContentEnd()
            }

            // Scrubbing events
            is PlayerSeekStartEvent -> {
                mediaSession?.logSeekStart(event.currentPosition)
            }
            is PlayerSeekCompleteEvent -> {
                mediaSession?.logSeekEnd(event.currentPosition)
            }

            // Buffer events
            is PlayerBufferStartEvent -> handleBufferEvent(false, event.position, event.duration, event.percentage)
            is PlayerBufferCompleteEvent -> handleBufferEvent(true, event.position, event.duration, event.percentage)

            // Player metadata events
            is PlayerPositionUpdateEvent -> mediaSession?.logPlayheadPosition(event.position)
            is PlayerStreamQualityUpdate -> updateStreamQuality(event)
            is PlayerErrorEvent -> handleErrorEvent(event)


            // Ad-specific events
            is PlayerStartAdBreakEvent -> { handleAdBreakEvent(event) }
            is PlayerCompleteAdBreakEvent -> {
                mediaSession?.logAdBreakEnd()
            }
            is PlayerStartAdEvent -> { handleAdStartEvent(event) }
            is PlayerCompleteAdEvent -> {
                mediaSession?.logAdEnd()
            }
            is PlayerAdPositionUpdateEvent -> handleAdPositionUpdated(event.position)

            // ID3 Tag Events
            is PlayerId3TagUpdateEvent -> handleId3TagUpdated(event.owner, event.data)

            // Focus Change event
            is PlayerFocusChangeEvent -> {
                handleFocusChange(event.inFocus, attributes)
            }
        }
    }


    /**
     * Build and setup the media session with the data retrieved from the [PlayerInitializeEvent] event.
     *
     * @param event The event received.
     * @param attributes The mapped session data to apply to the current session analytics.
     */
    private fun createMediaSession(event: PlayerInitializeEvent, attributes: Map<String, Any?>) {

        mediaSession = MediaSession.builder {
            title = event.title
            mediaContentId = event.id
            duration = event.duration?.toLong()
            streamType = parseStreamType(event.streamType)
            // Both type strings are normalised; unrecognised or null values fall back to
            // "OnDemand" and "Video".
            contentType = parseContentType(event.contentType)
            logMPEvents = true // Logs MPEvents to mParticle as well
        }

        // Create a combined attribute map with any additional values included in the event.
        val finalAttributes: MutableMap<String, Any?> = mutableMapOf()
        finalAttributes.putAll(event.data)
        // Chain attributes are added last, so on a key clash they replace the value from
        // event.data.
        finalAttributes.putAll(attributes)

        // Apply options data to session and start logging.
        mediaSession?.logMediaSessionStart(Options(customAttributes = finalAttributes.mapValues { it.value.toString() }))

        // Log initial QoS data with the current playhead position.
        mediaSession?.logQos(MediaQoS(playheadPosition = event.currentPosition))

    }


    /**
     * Handle an update to the tracked asset by logging a content boundary change with the new media content.
     *
     * @param event The event received.
     * @param attributes The mapped session data to apply to the current session analytics.
     */
    private fun handleContentBoundaryChange(event: PlayerContentBoundaryEvent, attributes: Map<String, Any?>) {

        val mediaContent = MediaContent(
            title = event.title,
            contentId = event.id,
            duration = event.duration?.toLong(),
            contentType = parseContentType(event.contentType),
            streamType = parseStreamType(event.streamType)
        )

        // Create a combined attribute map with any additional values included in the event.
        val finalAttributes: MutableMap<String, Any?> = mutableMapOf()
        finalAttributes.putAll(event.data)
        // Same order as at session start: chain attributes win over event.data on a shared key.
        finalAttributes.putAll(attributes)

        // Create the media event and set the content. Attach the attributes and pass to logMediaEvent
        mediaSession?.also {
            val mediaEvent = MediaEvent(it, "contentBoundaryChanged")
            mediaEvent.mediaContent = mediaContent
            // A session without an id is sent with an empty session id rather than skipped.
            mediaEvent.sessionId = it.sessionId ?: ""
            // A null value becomes the text "null", because toString on a null Any? returns
            // "null".
            mediaEvent.customAttributes = finalAttributes.mapValues { (_, value) -> value.toString() }

            // If MParticle has not been started, getInstance returns null and the event is
            // silently not logged.
            MParticle.getInstance()?.logMediaEvent(mediaEvent)
        }

    }

    /**
     * Player errors are currently not reported.
     */
    private fun handleErrorEvent(event: PlayerErrorEvent) {
    }


    /**
     * Log a buffer event either starting or ending depending on the value of the [hasCompleted] parameter value.
     *
     * @param hasCompleted Boolean flag used to check if this is a starting or close buffer event.
     * @param position      Playhead position at the time of the buffer.
     * @param duration      Duration at the time of the buffer.
     * @param percentage    Percentage value at the time of the buffer.
     */
    private fun handleBufferEvent(hasCompleted: Boolean, position: Int, duration: Long, percentage: Int) {
        // hasCompleted true ends the buffer; false starts it. Both use the same position, duration
        // and percentage.
        if (hasCompleted) mediaSession?.logBufferEnd(position = position, duration = duration, percentage = percentage)
        else mediaSession?.logBufferStart(position = position, duration = duration, percentage = percentage)
    }


    /**
     * Log new QoS data with an updated bit rate for the content.
     */
    private fun updateStreamQuality(event: PlayerStreamQualityUpdate) {
        // The bit rate is narrowed with toInt() before it goes into the QoS record.
        mediaSession?.logQos(MediaQoS(bitRate = event.birate.toInt()))
    }

    /**
     * Log start of an ad break.
     */
    private fun handleAdBreakEvent(event: PlayerStartAdBreakEvent) {
        mediaSession?.logAdBreakStart {
            // Set ad info
            id = event.adBreakId
            title = event.adBreakTitle
            // The ad break duration is widened to Long for the builder.
            duration = event.adBreakDuration.toLong()
        }
    }

    /**
     * Log the start of an ad.
     */
    private fun handleAdStartEvent(event: PlayerStartAdEvent) {
        mediaSession?.logAdStart {
            // Set ad info
            id = event.adContentId
            creative = event.adContentCreative
            title = event.adContentTitle
            // The ad duration is widened to Long the same way as the ad break duration.
            duration = event.adContentDuration.toLong()
            position = event.adContentPosition
            placement = event.adRollType
        }

    }

    /**
     * Update the playhead position of the current ad.
     */
    private fun handleAdPositionUpdated(millis: Int) {
        mediaSession?.also {
            val mediaEvent = MediaEvent(it, "updateAdPlayheadPosition")
            mediaEvent.sessionId = it.sessionId ?: ""
            mediaEvent.playheadPosition = millis.toLong()
            MParticle.getInstance()?.logEvent(mediaEvent)
        }
    }

    /**
     * Log an ID3 tag update with its owner and data as custom attributes.
     */
    private fun handleId3TagUpdated(owner: String, data: ByteArray) {
        // Create options object for request.
        val attrs = mapOf(
            "owner" to owner,
            "data" to data.contentToString()
        )
        // The bytes are sent as their list text, e.g. bytes 1, 2, 3 become "[1, 2, 3]". No chain
        // attributes are attached to this event.
        val trackOptions = Options(
            customAttributes = attrs
        )

        // Create and fire media event.
        mediaSession?.also {
            // The event name "Id3 Tags" is a reported value; changing it changes what shows up
            // downstream.
            val event = MediaEvent(it, "Id3 Tags", options = trackOptions)
            event.sessionId = it.sessionId ?: ""

            MParticle.getInstance()?.logEvent(event)
        }
    }


    /**
     * Handle an in focus state change and send a new Media Event to indicate the change. Applies any provided session data with the event and details of the various state updates.
     *
     * @param inFocus Flag noting if the app is currently in focus
     */
    private fun handleFocusChange(inFocus: Boolean, sessionData: Map<String, Any?>) {

        val attrs: MutableMap<String, Any?> = mutableMapOf()

        // is_in_focus is added before sessionData, so a chain attribute with the same key would
        // replace it.
        attrs["is_in_focus"] = inFocus
        attrs.putAll(sessionData)

        // As elsewhere, null values are sent as the text "null".
        val trackOptions = Options(customAttributes = attrs.mapValues { it.value.toString() })


        mediaSession?.also {

            // Create the media content to attach to the focus update event.
            val content = MediaContent(
                title = it.title,
                contentId = it.mediaContentId,
                duration = it.duration,
                streamType = it.streamType ?: parseStreamType(null),
                contentType = parseContentType(it.contentType)
            )

            // Create and send new event in the MP framework that details the Focus update with all relative information attached.
            val event = MediaEvent(it, "Update Focus", options = trackOptions)
            event.sessionId = it.sessionId ?: ""
            event.mediaContent = content
            MParticle.getInstance()?.logEvent(event)
        }
    }


    /**
     * Parse supplied string type to determine is it should be categorized as a LiveStream or OnDemand asset.
     *
     * @param streamType The string value to parse.
     * @return Parsed String representation of the determined type. "LiveStream" vs "OnDemand".
     */
    internal fun parseStreamType(streamType: String?): String {
        // The nullable equals returns false for null, so null or any value other than "live" (in
        // any case) gives "OnDemand". For example, "LIVE" gives "LiveStream" and "vod" gives
        // "OnDemand".
        val streamTypeOut = if (streamType.equals("live", true)) "LiveStream" else "OnDemand"
        return streamTypeOut
    }


    /**
     * Parse supplied string type to determine is it should be categorized as a Video or Audio asset.
     *
     * @param contentType The string value to parse.
     * @return Parsed String representation of the determined type. "Audio" vs "Video".
     */
    internal fun parseContentType(contentType: String?): String {
        // Matching ignores case: "AUDIO" gives "Audio", while null or any other value gives
        // "Video".
        val contentTypeOut = if (contentType.equals("audio", true)) "Audio" else "Video"
        return contentTypeOut
    }


}
