/*
 * Turns media player telemetry events into mParticle signposts, breadcrumbs and tracked events
 * through a set of TelxAdapter instances built by createMParticlePlayerAdapters. Each adapter
 * listens for one event class and calls the MParticleReceiver, keying its work by the event's
 * signpostId. The media item, playback access and playback session flows each open a signpost on a
 * request event and close it on the matching result event. The player signpost opens on
 * PlayerCreatedEvent, gathers breadcrumbs and attributes from PlayerContentEvent subclasses, and
 * closes on complete, destroy or error. Player interactions do not touch signposts and are sent as
 * plain tracked events.
 */
package com.evtetec.dtci.cuento.telx.mparticle

import com.evtetec.breadcrumb.Signpost
import com.evtetec.dtci.cuento.telx.media.currentDate
import com.evtetec.dtci.cuento.telx.media.events.PlayerAuthorizationCheckedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCheckAuthorizationEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerContentEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatePlayerSessionEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreationErrorEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerFetchMediaDataEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerInteractionEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerMediaDataFetchedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerSessionCreatedEvent
import com.evtetec.dtci.cuento.telx.media.toFormattedString
import com.evtetec.model.core.DefaultFeatureContext
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleFacade
import com.evtetec.telx.mparticle.MParticleReceiver
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Name passed to receiver.trackEvent for every PlayerInteractionEvent; the interaction kind goes
 * into the event_detail attribute, not into this name.
 */
private const val PLAYER_INTERACTION_EVENT_NAME = "video interaction"

// Breadcrumb Strings
private const val SIGNPOST_MEDIA_PLAYER_FLOW = "MediaPlayerFlow"
/**
 * Used both as the signpost name and inside BREADCRUMB_MEDIA_ITEM_START, so renaming it changes
 * both values.
 */
private const val SIGNPOST_MEDIA_ITEM_FLOW = "MediaItemFlow"
/**
 * The trail value for this flow is the literal BREADCRUMB_AUTHORIZATION_START, so renaming this
 * constant does not change that trail.
 */
private const val SIGNPOST_PLAYBACK_ACCESS_FLOW = "PlaybackAccessFlow"
/**
 * The trail value for this flow is the literal BREADCRUMB_PLAYER_SESSION_START, so renaming this
 * constant does not change that trail.
 */
private const val SIGNPOST_PLAYBACK_SESSION_FLOW = "PlaybackSessionFlow"

/**
 * Recorded just before the finish breadcrumb when the media item signpost ends successfully.
 */
private const val FETCH_MEDIA_ITEM = "FMI"
/**
 * Recorded just before the finish breadcrumb when the playback access signpost ends successfully.
 */
private const val CHECK_AUTHORIZATION = "CAZ"
/**
 * Recorded just before the finish breadcrumb when the playback session signpost ends successfully.
 */
private const val MAKE_PLAYBACK_SESSION = "MPS"

/**
 * Emitted together with MEDIA_PLAYER_LOADED and MEDIA_PLAYER_STARTED, in that order, on the same
 * PlayerInitializeEvent.
 */
private const val MEDIA_PLAYER_INITIATED = "MP_I"
private const val MEDIA_PLAYER_LOADED = "MP_L"
private const val MEDIA_PLAYER_STARTED = "MP_S"
/**
 * The pause and play codes are recorded for every PlayerPauseEvent and PlayerStartEvent and carry
 * no timestamp attribute.
 */
private const val MEDIA_PLAYER_PAUSED = "MP_C_PA"
private const val MEDIA_PLAYER_PLAY = "MP_C_PL"
/**
 * Recorded right before the player signpost is ended with Success.
 */
private const val MEDIA_PLAYER_FINISHED = "MP_C_C"
/**
 * Recorded right before the player signpost is ended as Cancelled.
 */
private const val MEDIA_PLAYER_DESTROYED = "MP_D"
private const val MEDIA_PLAYER_MUTED = "MP_V_M"
private const val MEDIA_PLAYER_UNMUTED = "MP_V_U"
private const val MEDIA_PLAYER_CAPTIONS_ON = "MP_CC_ON"
private const val MEDIA_PLAYER_CAPTIONS_OFF = "MP_CC_OFF"
/**
 * Shared by seek start and seek complete, so a single seek leaves this breadcrumb twice in the
 * trail.
 */
private const val MEDIA_PLAYER_SEEK = "MP_SE"
/**
 * Stall start and stall end are paired from buffer start and buffer complete events.
 */
private const val MEDIA_PLAYER_STALLED = "MP_S_S"
private const val MEDIA_PLAYER_STALL_END = "MP_S_E"


// Signpost Attributes
private const val SIGNPOST_ATTR_MEDIA_ID = "mediaItem_id"
/**
 * The mediaItem_* keys are written by the playback access start, playback session start, media
 * item end and player creation adapters.
 */
private const val SIGNPOST_ATTR_TITLE = "mediaItem_title"
/**
 * List-valued fields are stored as strings produced by toFormattedString, not as collections.
 */
private const val SIGNPOST_ATTR_AUTH_TYPES = "mediaItem_authenticationTypes"
private const val SIGNPOST_ATTR_SRC_TYPE = "mediaItem_source_type"
private const val SIGNPOST_ATTR_SRC_URL = "mediaItem_source_url"
private const val SIGNPOST_ATTR_REFS = "mediaItem_references"
private const val SIGNPOST_ATTR_STREAM_TYPE = "mediaItem_streamType"
private const val SIGNPOST_ATTR_DUR = "mediaItem_duration"

/**
 * The authentication type is always written; provider and identity are written only when non-null.
 */
private const val SIGNPOST_ATTR_AUTH_TYPE = "payload_authenticationType"
private const val SIGNPOST_ATTR_AUTH_PROVIDER = "payload_authenticatedProvider"
private const val SIGNPOST_ATTR_AUTH_IDENTITY = "payload_authenticatedIdentity"

/**
 * Token type and resource are optional and written only when present on the event.
 */
private const val SIGNPOST_ATTR_TOKEN_TYPE = "payload_tokenType"
private const val SIGNPOST_ATTR_RESOURCE = "payload_resource"

/**
 * Set only on the media item flow; a null identifier is stored as an empty string.
 */
private const val SIGNPOST_ATTR_PLAYBACK_IDENTIFIER = "playbackIdentifier"
/**
 * The key system is optional, while the playback URL and content type are always written.
 */
private const val SIGNPOST_ATTR_PB_URL = "session_playbackUrl"
private const val SIGNPOST_ATTR_KEY_SYSTEM = "session_keySystem"
private const val SIGNPOST_ATTR_CONTENT_TYPE = "session_contentType"


/**
 * Each date key takes its own currentDate() call at the moment the related event is handled.
 */
private const val SIGNPOST_ATTR_DATE_INST = "player_dateInstantiated"
/**
 * The loaded and started dates come from two separate currentDate() calls in the initialize
 * adapter, so they can differ slightly.
 */
private const val SIGNPOST_ATTR_DATE_LOADED = "player_dateLoaded"
private const val SIGNPOST_ATTR_DATE_STARTED = "player_dateStarted"
/**
 * Written on complete, destroy and both error paths, just before the signpost ends.
 */
private const val SIGNPOST_ATTR_DATE_FINISHED = "player_dateFinished"
/**
 * Overwritten on every position update, so it holds only the latest reported position.
 */
private const val SIGNPOST_ATTR_PROGRESS = "player_progress"

/**
 * Holds the error code or error title, and the same value is also used in the Failed result.
 */
private const val SIGNPOST_ATTR_ERROR = "error"
/**
 * The message and source keys are written only when the error supplies them.
 */
private const val SIGNPOST_ATTR_ERROR_MSG = "error_message"
private const val SIGNPOST_ATTR_ERROR_SRC = "error_source"

// Signpost Details
private const val BREADCRUMB_ERROR = "error,signpostError="
/**
 * Recorded before each successful flow end, and also used as the reason in Cancelled when the
 * player is destroyed.
 */
private const val BREADCRUMB_FINISH = "finish"
/**
 * Used as an attribute key, not a breadcrumb call, so the start marker travels inside the
 * signpost's initial attributes.
 */
private const val BREADCRUMB_TRAIL = "trail"

/**
 * Keys 91 to 94 label tracked interaction events only and never reach signposts.
 */
private const val ATTRIBUTE_CONTENT_TYPE = "content_type"
private const val ATTRIBUTE_PAGE_NAME = "page_name"
private const val ATTRIBUTE_EDITORIAL_CONTENT_ID = "editorial_content_id"
private const val EVENT_DETAIL = "event_detail"

/**
 * Values stored under the trail key when each signpost begins; each is "start:" followed by the
 * flow name.
 */
private const val BREADCRUMB_MEDIA_PLAYER_START = "start:$SIGNPOST_MEDIA_PLAYER_FLOW"
private const val BREADCRUMB_MEDIA_ITEM_START = "start:$SIGNPOST_MEDIA_ITEM_FLOW"
private const val BREADCRUMB_AUTHORIZATION_START = "start:AuthorizationFlow"
private const val BREADCRUMB_PLAYER_SESSION_START = "start:PlayerSessionFlow"

/**
 * Builds the full set of adapters for this module. The attribute builder is shared by the five
 * adapters that open a signpost or track an interaction, and each of them calls it again with the
 * context chain of the event it handles.
 */
fun createMParticlePlayerAdapters(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>
): Set<TelxAdapter<*, *>> {

    // Each flow pairs a start adapter with an end adapter. Both use the event's signpostId, so the
    // result event must carry the same id as the request event.
    return setOf(
        addMPAdapterMediaItemFlowStart(applicationAttributesBuilder),
        addMPAdapterMediaItemFlowEnd(),
        addMPAdapterPlaybackAccessFlowStart(applicationAttributesBuilder),
        addMPAdapterPlaybackAccessFlowEnd(),
        addMPAdapterPlaybackSessionFlowStart(applicationAttributesBuilder),
        addMPAdapterPlaybackSessionFlowEnd(),
        addMPAdapterPlayerCreationErrorEvent(),
        addMPAdapterCreateEvent(applicationAttributesBuilder),
        addMPAdapterStartEvent(),
        addMPAdapterPauseEvent(),
        addMPAdapterPlayEvent(),
        addMPAdapterCompleteEvent(),
        addMPAdapterDestroyEvent(),
        addMPAdapterErrorEvent(),
        addMPAdapterSeekStartEvent(),
        addMPAdapterSeekCompleteEvent(),
        addMPAdapterBufferStartEvent(),
        addMPAdapterBufferCompleteEvent(),
        addMPAdapterPositionUpdateEvent(),
        addMPAdapterCaptionsOnEvent(),
        addMPAdapterCaptionsOffEvent(),
        addMPAdapterPlayerMuteEvent(),
        addMPAdapterPlayerUnMuteEvent(),
        addMPAdapterPlayerInteractionEvent(applicationAttributesBuilder)
    )
}

/**
 * Signpost initialization with breadcrumb listing for the media item flow,
 * Save the playback identifier from PlayerFetchMediaDataEvent as an attribute
 */
fun addMPAdapterMediaItemFlowStart(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>
) =
    TelxAdapter<PlayerFetchMediaDataEvent, MParticleReceiver>(
        PlayerFetchMediaDataEvent::class.java,
        MParticleReceiver::class.java
    ) { event, contextChain, receiver ->
        val signpostAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
        // Application attributes go in first, so any event-specific key with the same name,
        // written afterwards, replaces them.
        signpostAttributes.putAll(applicationAttributesBuilder(contextChain))
        // ConcurrentHashMap rejects null values, so a missing identifier is stored as an empty
        // string.
        signpostAttributes[SIGNPOST_ATTR_PLAYBACK_IDENTIFIER] = event.playbackIdentifier ?: ""
        // Placed last so the start trail value cannot be replaced by an application attribute of
        // the same name.
        signpostAttributes[BREADCRUMB_TRAIL] = BREADCRUMB_MEDIA_ITEM_START
        // Opens the signpost that addMPAdapterMediaItemFlowEnd later fills in and closes under the
        // same id.
        receiver.beginSignpost(
            event.signpostId,
            SIGNPOST_MEDIA_ITEM_FLOW,
            signpostAttributes
        )
    }

/**
 * Closes the media item flow: it attaches the fetched item's fields and then ends the signpost as
 * a success.
 */
fun addMPAdapterMediaItemFlowEnd() =
    TelxAdapter<PlayerMediaDataFetchedEvent, MParticleReceiver>(
        PlayerMediaDataFetchedEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        val signpostAttributes = ConcurrentHashMap<String, Any>()
        // These fields are assigned straight into a map of non-null values, so their Kotlin types
        // are non-null.
        signpostAttributes[SIGNPOST_ATTR_MEDIA_ID] = event.id
        signpostAttributes[SIGNPOST_ATTR_TITLE] = event.title
        signpostAttributes[SIGNPOST_ATTR_AUTH_TYPES] = event.authenticationTypes.toFormattedString()
        signpostAttributes[SIGNPOST_ATTR_SRC_TYPE] = event.sourceType
        signpostAttributes[SIGNPOST_ATTR_SRC_URL] = event.sourceUrl
        signpostAttributes[SIGNPOST_ATTR_REFS] = event.references.toFormattedString()
        signpostAttributes[SIGNPOST_ATTR_STREAM_TYPE] = event.streamType
        signpostAttributes[SIGNPOST_ATTR_DUR] = event.duration

        // Attributes are attached before the breadcrumbs and before the end call, so they are
        // recorded while the signpost is still open.
        receiver.putAttributesToSignpost(event.signpostId, signpostAttributes)
        receiver.breadcrumb(event.signpostId, FETCH_MEDIA_ITEM)
        receiver.breadcrumb(event.signpostId, BREADCRUMB_FINISH)

        // The signpost ends as a success every time; a failed fetch reaches this code only if it
        // still raises PlayerMediaDataFetchedEvent.
        receiver.endSignpost(event.signpostId, Signpost.Result.Success)
    }

/**
 * Signpost initialization with breadcrumb listing for the playback access flow,
 * Save the MediaItem fields from PlayerCheckAuthorizationEvent as an attribute
 */
fun addMPAdapterPlaybackAccessFlowStart(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>
) =
    TelxAdapter<PlayerCheckAuthorizationEvent, MParticleReceiver>(
        PlayerCheckAuthorizationEvent::class.java,
        MParticleReceiver::class.java
    ) { event, contextChain, receiver ->
        val signpostAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
        // As in the media item start, the event's fields that follow replace any application
        // attribute of the same name.
        signpostAttributes.putAll(applicationAttributesBuilder(contextChain))
        signpostAttributes[SIGNPOST_ATTR_MEDIA_ID] = event.id
        signpostAttributes[SIGNPOST_ATTR_TITLE] = event.title
        signpostAttributes[SIGNPOST_ATTR_AUTH_TYPES] = event.authenticationTypes.toFormattedString()
        signpostAttributes[SIGNPOST_ATTR_SRC_TYPE] = event.sourceType
        signpostAttributes[SIGNPOST_ATTR_SRC_URL] = event.sourceUrl
        signpostAttributes[SIGNPOST_ATTR_REFS] = event.references.toFormattedString()
        signpostAttributes[SIGNPOST_ATTR_STREAM_TYPE] = event.streamType
        signpostAttributes[SIGNPOST_ATTR_DUR] = event.duration
        // Stores the start marker under the trail key; its value names AuthorizationFlow rather
        // than SIGNPOST_PLAYBACK_ACCESS_FLOW.
        signpostAttributes[BREADCRUMB_TRAIL] = BREADCRUMB_AUTHORIZATION_START

        receiver.beginSignpost(
            event.signpostId,
            SIGNPOST_PLAYBACK_ACCESS_FLOW,
            signpostAttributes
        )
    }

/**
 * Closes the playback access flow with the authorization result and always reports Success.
 */
fun addMPAdapterPlaybackAccessFlowEnd() =
    TelxAdapter<PlayerAuthorizationCheckedEvent, MParticleReceiver>(
        PlayerAuthorizationCheckedEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        val signpostAttributes = ConcurrentHashMap<String, Any>()
        // Optional fields below are guarded with ?.let because the map cannot hold null values.
        signpostAttributes[SIGNPOST_ATTR_AUTH_TYPE] = event.authenticationType
        // Add any other AuthenticationFlow objects if they are not null
        event.authenticatedProvider?.let { signpostAttributes[SIGNPOST_ATTR_AUTH_PROVIDER] = it }
        event.authenticatedIdentity?.let { signpostAttributes[SIGNPOST_ATTR_AUTH_IDENTITY] = it }
        event.tokenType?.let { signpostAttributes[SIGNPOST_ATTR_TOKEN_TYPE] = it }
        event.resource?.let { signpostAttributes[SIGNPOST_ATTR_RESOURCE] = it }

        // The same order as the other flow ends: attributes, then the step breadcrumb, then
        // finish, then end.
        receiver.putAttributesToSignpost(event.signpostId, signpostAttributes)
        receiver.breadcrumb(event.signpostId, CHECK_AUTHORIZATION)
        receiver.breadcrumb(event.signpostId, BREADCRUMB_FINISH)

        receiver.endSignpost(event.signpostId, Signpost.Result.Success)
    }

/**
 * Signpost initialization with breadcrumb listing for the playback session flow
 * Save the fields from PlayerCreatePlayerSessionEvent as an attribute
 */
fun addMPAdapterPlaybackSessionFlowStart(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>
) =
    TelxAdapter<PlayerCreatePlayerSessionEvent, MParticleReceiver>(
        PlayerCreatePlayerSessionEvent::class.java,
        MParticleReceiver::class.java
    ) { event, contextChain, receiver ->
        val signpostAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
        // Records the media item fields together with the authorization result, so the session
        // signpost is complete even if the earlier flows were not collected.
        signpostAttributes.putAll(applicationAttributesBuilder(contextChain))
        signpostAttributes[SIGNPOST_ATTR_MEDIA_ID] = event.id
        signpostAttributes[SIGNPOST_ATTR_TITLE] = event.title
        signpostAttributes[SIGNPOST_ATTR_AUTH_TYPES] = event.authenticationTypes.toFormattedString()
        signpostAttributes[SIGNPOST_ATTR_SRC_TYPE] = event.sourceType
        signpostAttributes[SIGNPOST_ATTR_SRC_URL] = event.sourceUrl
        signpostAttributes[SIGNPOST_ATTR_REFS] = event.references.toFormattedString()
        signpostAttributes[SIGNPOST_ATTR_STREAM_TYPE] = event.streamType
        signpostAttributes[SIGNPOST_ATTR_DUR] = event.duration
        signpostAttributes[SIGNPOST_ATTR_AUTH_TYPE] = event.authenticationType
        // Add any other AuthenticationFlow objects if they are not null
        event.authenticatedProvider?.let { signpostAttributes[SIGNPOST_ATTR_AUTH_PROVIDER] = it }
        event.authenticatedIdentity?.let { signpostAttributes[SIGNPOST_ATTR_AUTH_IDENTITY] = it }
        event.tokenType?.let { signpostAttributes[SIGNPOST_ATTR_TOKEN_TYPE] = it }
        event.resource?.let { signpostAttributes[SIGNPOST_ATTR_RESOURCE] = it }
        // The trail value here names PlayerSessionFlow, while the signpost itself is named
        // PlaybackSessionFlow.
        signpostAttributes[BREADCRUMB_TRAIL] = BREADCRUMB_PLAYER_SESSION_START

        receiver.beginSignpost(
            event.signpostId,
            SIGNPOST_PLAYBACK_SESSION_FLOW,
            signpostAttributes
        )
    }

/**
 * Closes the playback session flow with the session details and reports Success.
 */
fun addMPAdapterPlaybackSessionFlowEnd() =
    TelxAdapter<PlayerSessionCreatedEvent, MParticleReceiver>(
        PlayerSessionCreatedEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        val signpostAttributes = ConcurrentHashMap<String, Any>()
        signpostAttributes[SIGNPOST_ATTR_PB_URL] = event.playbackUrl
        // Skipped when null, which leaves the key absent rather than set to a placeholder.
        event.keySystem?.let { signpostAttributes[SIGNPOST_ATTR_KEY_SYSTEM] = it }
        signpostAttributes[SIGNPOST_ATTR_CONTENT_TYPE] = event.contentType

        receiver.putAttributesToSignpost(event.signpostId, signpostAttributes)
        receiver.breadcrumb(event.signpostId, MAKE_PLAYBACK_SESSION)
        receiver.breadcrumb(event.signpostId, BREADCRUMB_FINISH)

        receiver.endSignpost(event.signpostId, Signpost.Result.Success)
    }

/**
 * Error transition
 */
fun addMPAdapterPlayerCreationErrorEvent() =
    TelxAdapter<PlayerCreationErrorEvent, MParticleReceiver>(
        PlayerCreationErrorEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, BREADCRUMB_ERROR + event.errorCode)
        // The error breadcrumb is recorded first, then the finish date and error details, and the
        // Failed end comes last.
        receiver.setAttributeToSignpost(
            event.signpostId,
            SIGNPOST_ATTR_DATE_FINISHED,
            currentDate()
        )
        // Records the raw error code; the same value also becomes the Failed result reason.
        receiver.setAttributeToSignpost(event.signpostId, SIGNPOST_ATTR_ERROR, event.errorCode)
        // Message and cause are optional, so each one is written only when it is present.
        event.message?.let {
            receiver.setAttributeToSignpost(
                event.signpostId,
                SIGNPOST_ATTR_ERROR_MSG,
                it
            )
        }
        // Passes the cause object itself as the attribute value; the receiver decides how to
        // render it.
        event.cause?.let {
            receiver.setAttributeToSignpost(
                event.signpostId,
                SIGNPOST_ATTR_ERROR_SRC,
                it
            )
        }
        // Ends as Failed with the code, so a signpost that hits this error path is not also
        // expected to close through a success path.
        receiver.endSignpost(event.signpostId, Signpost.Result.Failed(event.errorCode))
    }

/**
 * Opens the player signpost. Later PlayerContentEvent adapters add breadcrumbs and attributes to
 * it under the same signpostId, and the complete, destroy or error adapters close it.
 */
fun addMPAdapterCreateEvent(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>
) =
    TelxAdapter<PlayerCreatedEvent, MParticleReceiver>(
        PlayerCreatedEvent::class.java,
        MParticleReceiver::class.java
    ) { event, context, receiver ->
        val startPlayerAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
        // The order is application attributes, then event attributes, then date and trail, so each
        // later group wins when keys collide.
        startPlayerAttributes.putAll(applicationAttributesBuilder(context))
        startPlayerAttributes.putAll(buildPlayerCreatedEventAttributes(event))
        startPlayerAttributes[SIGNPOST_ATTR_DATE_INST] = currentDate()
        // The trail is set last so no event or application key can replace it.
        startPlayerAttributes[BREADCRUMB_TRAIL] = BREADCRUMB_MEDIA_PLAYER_START

        receiver.beginSignpost(
            event.signpostId,
            SIGNPOST_MEDIA_PLAYER_FLOW,
            startPlayerAttributes
        )
    }

/**
 * Builds an immutable map of the player's media, authorization and session fields. Required fields
 * are always included, and the five optional ones are added only when non-null, which keeps null
 * values out of the ConcurrentHashMap they are merged into.
 */
private fun buildPlayerCreatedEventAttributes(event: PlayerCreatedEvent): Map<String, Any> {
    return sequenceOf(
        SIGNPOST_ATTR_MEDIA_ID to event.id,
        SIGNPOST_ATTR_TITLE to event.title,
        SIGNPOST_ATTR_AUTH_TYPES to event.authenticationTypes.toFormattedString(),
        SIGNPOST_ATTR_SRC_TYPE to event.sourceType,
        SIGNPOST_ATTR_SRC_URL to event.sourceUrl,
        SIGNPOST_ATTR_REFS to event.references.toFormattedString(),
        SIGNPOST_ATTR_STREAM_TYPE to event.streamType,
        SIGNPOST_ATTR_DUR to event.duration,
        SIGNPOST_ATTR_AUTH_TYPE to event.authenticationType,
        SIGNPOST_ATTR_PB_URL to event.playbackUrl,
        SIGNPOST_ATTR_CONTENT_TYPE to event.contentType)
        .plus(buildNullableEventAttribute(event.authenticatedProvider, SIGNPOST_ATTR_AUTH_PROVIDER))
        .plus(buildNullableEventAttribute(event.authenticatedIdentity, SIGNPOST_ATTR_AUTH_IDENTITY))

        .plus(buildNullableEventAttribute(event.tokenType, SIGNPOST_ATTR_TOKEN_TYPE))
        .plus(buildNullableEventAttribute(event.resource, SIGNPOST_ATTR_RESOURCE))
        .plus(buildNullableEventAttribute(event.keySystem, SIGNPOST_ATTR_KEY_SYSTEM))
        .toMap()
}

// Yields the key/value pair only when the value is present
private fun buildNullableEventAttribute(eventAttribute: Any?, attributeKey: String): Sequence<Pair<String, Any>> {
    // A null value gives an empty sequence, so appending the result with plus adds nothing; a
    // present value gives a single pair.
    return eventAttribute?.let { sequenceOf(attributeKey to it) } ?: emptySequence()
}

/**
 * Handles initialization by marking initiated, loaded and started in one step, and stamps both the
 * loaded and started dates.
 */
fun addMPAdapterStartEvent() =
    TelxAdapter<PlayerContentEvent.PlayerInitializeEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerInitializeEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->

        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_INITIATED)
        // These three breadcrumbs are sent in a fixed order, so they appear in the trail as
        // initiated, then loaded, then started.
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_LOADED)
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_STARTED)

        // A plain immutable map works here because putAttributesToSignpost takes it as a finished
        // set of values.
        val signpostAttributes = mapOf(
            SIGNPOST_ATTR_DATE_LOADED to currentDate(),
            SIGNPOST_ATTR_DATE_STARTED to currentDate()
        )

        // Adds the dates to the open player signpost without ending it.
        receiver.putAttributesToSignpost(event.signpostId, signpostAttributes)
    }

/**
 * Records only a breadcrumb; the signpost stays open.
 */
fun addMPAdapterPauseEvent() =
    TelxAdapter<PlayerContentEvent.PlayerPauseEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerPauseEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_PAUSED)
    }

/**
 * Listens for PlayerStartEvent but records the play code, not MEDIA_PLAYER_STARTED, which belongs
 * to the initialize adapter.
 */
fun addMPAdapterPlayEvent() =
    TelxAdapter<PlayerContentEvent.PlayerStartEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerStartEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_PLAY)
    }

/**
 * The normal end of playback: it records the finish breadcrumb and date, then ends the signpost as
 * a success.
 */
fun addMPAdapterCompleteEvent() =
    TelxAdapter<PlayerContentEvent.PlayerCompleteEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerCompleteEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_FINISHED)
        // The finish date is set before the end call so that it belongs to the signpost being
        // closed.
        receiver.setAttributeToSignpost(
            event.signpostId,
            SIGNPOST_ATTR_DATE_FINISHED,
            currentDate()
        )
        // Later content events that reuse this signpostId will reach a signpost that has already
        // ended.
        receiver.endSignpost(event.signpostId, Signpost.Result.Success)
    }

/**
 * Teardown before completion ends the player signpost as Cancelled rather than Failed.
 */
fun addMPAdapterDestroyEvent() =
    TelxAdapter<PlayerContentEvent.PlayerDestroyEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerDestroyEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_DESTROYED)
        // Same finish-date step as complete and error, so every way of ending carries
        // player_dateFinished.
        receiver.setAttributeToSignpost(
            event.signpostId,
            SIGNPOST_ATTR_DATE_FINISHED,
            currentDate()
        )
        // Uses the finish string as the cancellation reason.
        receiver.endSignpost(event.signpostId, Signpost.Result.Cancelled(BREADCRUMB_FINISH))
    }

/**
 * Playback errors follow the same pattern as creation errors but use errorTitle in place of an
 * error code, and they read the message and cause from event.error.
 */
fun addMPAdapterErrorEvent() =
    TelxAdapter<PlayerContentEvent.PlayerErrorEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerErrorEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, BREADCRUMB_ERROR + event.errorTitle)
        // The finish date is recorded before the error details, matching the creation error path.
        receiver.setAttributeToSignpost(
            event.signpostId,
            SIGNPOST_ATTR_DATE_FINISHED,
            currentDate()
        )
        // The title is stored as the error attribute and reused as the Failed result reason.
        receiver.setAttributeToSignpost(event.signpostId, SIGNPOST_ATTR_ERROR, event.errorTitle)
        // Message and cause come from the wrapped error and are written only when they are
        // non-null.
        event.error.message?.let {
            receiver.setAttributeToSignpost(
                event.signpostId,
                SIGNPOST_ATTR_ERROR_MSG,
                it
            )
        }
        event.error.cause?.let {
            receiver.setAttributeToSignpost(
                event.signpostId,
                SIGNPOST_ATTR_ERROR_SRC,
                it
            )
        }
        // Ends the player signpost as Failed, naming the error title.
        receiver.endSignpost(event.signpostId, Signpost.Result.Failed(event.errorTitle))
    }

/**
 * Seek start and seek complete record the same code, so the trail does not tell them apart.
 */
fun addMPAdapterSeekStartEvent() =
    TelxAdapter<PlayerContentEvent.PlayerSeekStartEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerSeekStartEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_SEEK)
    }

/**
 * See the seek start adapter; this adapter records the same breadcrumb again.
 */
fun addMPAdapterSeekCompleteEvent() =
    TelxAdapter<PlayerContentEvent.PlayerSeekCompleteEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerSeekCompleteEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_SEEK)
    }

/**
 * The stall start and stall end breadcrumbs bracket buffering; no duration is computed here.
 */
fun addMPAdapterBufferStartEvent() =
    TelxAdapter<PlayerContentEvent.PlayerBufferStartEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerBufferStartEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_STALLED)
    }

/**
 * Records the stall end, paired with the preceding stall start.
 */
fun addMPAdapterBufferCompleteEvent() =
    TelxAdapter<PlayerContentEvent.PlayerBufferCompleteEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerBufferCompleteEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_STALL_END)
    }

/**
 * Stores the latest position as an attribute rather than a breadcrumb, so frequent updates do not
 * grow the trail.
 */
fun addMPAdapterPositionUpdateEvent() =
    TelxAdapter<PlayerContentEvent.PlayerPositionUpdateEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerPositionUpdateEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.setAttributeToSignpost(event.signpostId, SIGNPOST_ATTR_PROGRESS, event.position)
    }

/**
 * The mute and unmute adapters each record one breadcrumb and change no attributes.
 */
fun addMPAdapterPlayerMuteEvent() =
    TelxAdapter<PlayerContentEvent.PlayerMuteEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerMuteEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->

        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_MUTED)
    }

/**
 * Records the unmute code on the open player signpost.
 */
fun addMPAdapterPlayerUnMuteEvent() =
    TelxAdapter<PlayerContentEvent.PlayerUnMuteEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerUnMuteEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->

        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_UNMUTED)
    }

/**
 * The captions on and off adapters record one breadcrumb each.
 */
fun addMPAdapterCaptionsOnEvent() =
    TelxAdapter<PlayerContentEvent.PlayerCaptionsOnEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerCaptionsOnEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->

        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_CAPTIONS_ON)
    }

/**
 * Records the captions off code on the open player signpost.
 */
fun addMPAdapterCaptionsOffEvent() =
    TelxAdapter<PlayerContentEvent.PlayerCaptionsOffEvent, MParticleReceiver>(
        PlayerContentEvent.PlayerCaptionsOffEvent::class.java,
        MParticleReceiver::class.java
    ) { event, _, receiver ->
        receiver.breadcrumb(event.signpostId, MEDIA_PLAYER_CAPTIONS_OFF)
    }

/**
 * Sends an interaction as a tracked event of type OTHER. Its attributes are the application
 * attributes, then event_detail, then the feature context fields. toMap keeps the last value for a
 * repeated key, so later groups replace earlier ones. event_detail is the type name lowercased
 * with Locale.ROOT and with underscores turned into spaces; for example, "SKIP_AHEAD" becomes
 * "skip ahead". Only the first DefaultFeatureContext in the chain is used, and when there is none
 * no page attributes are added.
 */
fun addMPAdapterPlayerInteractionEvent(
    applicationAttributesBuilder: (TelxContextChain) -> Sequence<Pair<String, String>>
) = TelxAdapter<PlayerInteractionEvent, MParticleReceiver>(
    PlayerInteractionEvent::class.java,
    MParticleReceiver::class.java
) { event, context, receiver ->

    receiver.trackEvent(
        PLAYER_INTERACTION_EVENT_NAME,
        MParticleFacade.EventType.OTHER,
        (applicationAttributesBuilder(context) +
                sequenceOf(
                    EVENT_DETAIL to event.type.name.lowercase(Locale.ROOT).replace("_", " ")))
            .plus(
                buildFeatureContextAttributes(context.asSequence()
                    .filterIsInstance<DefaultFeatureContext>()
                    .firstOrNull())
            )
            .toMap()
    )
}

/**
 * Turns an optional feature context into attribute pairs. pageName is lowercased with Locale.ROOT
 * so the result does not depend on the device locale, while content type and id pass through
 * unchanged.
 */
private fun buildFeatureContextAttributes(featureContext: DefaultFeatureContext?): Sequence<Pair<String,String>> {
    // A null context gives an empty sequence, so the caller can append the result without checking
    // for null.
    return featureContext?.let {
        sequenceOf(
            ATTRIBUTE_PAGE_NAME to it.pageName.lowercase(Locale.ROOT),
            ATTRIBUTE_CONTENT_TYPE to it.contentType,
            ATTRIBUTE_EDITORIAL_CONTENT_ID to it.contentId
        )
    } ?: emptySequence()
}
