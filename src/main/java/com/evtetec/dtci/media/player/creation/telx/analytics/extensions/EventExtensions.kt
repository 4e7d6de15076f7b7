/*
 * Turns media items, authorization payloads, playback sessions and media exceptions into telemetry
 * event objects. Each event is stamped with the signpost id the caller passes in. Media fields are
 * flattened to strings. Authorization fields come from the payload and its userInfo map through
 * safe casts. The private getName turns the authentication type into a lowercase label. The two
 * create functions merge these sources into one event. None of the functions keeps state, so they
 * can be called in any order.
 */
package com.evtetec.dtci.media.player.creation.telx.analytics.extensions

import com.evtetec.dtci.authentication.manager.authenticator.AuthenticationType
import com.evtetec.dtci.authentication.manager.authenticator.Direct
import com.evtetec.dtci.authentication.manager.authenticator.Isp
import com.evtetec.dtci.authentication.manager.authenticator.Mvpd
import com.evtetec.dtci.authentication.manager.authenticator.None
import com.evtetec.dtci.authentication.manager.authenticator.Open
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.cuento.telx.media.events.PlayerAuthorizationCheckedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCheckAuthorizationEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatePlayerSessionEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreatedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerCreationErrorEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerMediaDataFetchedEvent
import com.evtetec.dtci.cuento.telx.media.events.PlayerSessionCreatedEvent
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.media.common.error.MediaException

/**
 * Copies the media item's identity, source and stream fields. The authentication types are mapped
 * one by one to strings, so an empty list stays empty. Duration passes through unchanged.
 */
fun MediaItem.toPlayerMediaFetchedEvent(signpostId: String) =
    PlayerMediaDataFetchedEvent(
        signpostId = signpostId,
        id = id,
        title = title,
        authenticationTypes = authenticationTypes.map { it.toString() },
        sourceType = source.type.toString(),
        sourceUrl = source.url.toString(),
        streamType = streamType.toString(),
        duration = duration
    )

/**
 * Fills the same fields as the fetched event, but into the check-authorization event type.
 */
fun MediaItem.toPlayerCheckAuthorizationEvent(signpostId: String) =
    PlayerCheckAuthorizationEvent(
        signpostId = signpostId,
        id = id,
        title = title,
        authenticationTypes = authenticationTypes.map { it.toString() },
        sourceType = source.type.toString(),
        sourceUrl = source.url.toString(),
        streamType = streamType.toString(),
        duration = duration
    )

/**
 * userInfo entries are read with as?, so a missing key, a null userInfo or a non-String value each
 * give null rather than throwing. Unlike the two create functions, resource here has no MRSS
 * fallback.
 */
fun AuthorizationPayload.toPlayerAuthorizationCheckedEvent(signpostId: String) =
    PlayerAuthorizationCheckedEvent(
        signpostId = signpostId,
        authenticationType = getName(authenticationType),
        authenticatedProvider = authenticatedProvider?.id,
        authenticatedIdentity = authenticatedIdentity,
        token = userInfo?.get("token") as? String,
        tokenType = userInfo?.get("tokenType") as? String,
        resource = userInfo?.get("resource") as? String
    )

/**
 * Accepts null. Null, or any type other than the five listed, falls to else and gives an empty
 * string. For example, Isp gives "isp" and null gives "".
 */
private fun getName(authenticationType: AuthenticationType?) =
    when (authenticationType) {
        None -> "none"
        Mvpd -> "mvpd"
        Direct -> "direct"
        Isp -> "isp"
        Open -> "open"
        else -> ""
    }


/**
 * With a null payload every authorization field is null and authenticationType is "", but resource
 * can still come from the media item's mrss.
 */
internal fun createPlayerCreatePlayerSessionEvent(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload?,
    signpostId: String
) = PlayerCreatePlayerSessionEvent(
    signpostId = signpostId,
    id = mediaItem.id,
    title = mediaItem.title,
    authenticationTypes = mediaItem.authenticationTypes.map { it.toString() },
    sourceType = mediaItem.source.type.toString(),
    sourceUrl = mediaItem.source.url.toString(),
    streamType = mediaItem.streamType.toString(),
    duration = mediaItem.duration,
    authenticationType = getName(authorizationPayload?.authenticationType),
    authenticatedProvider = authorizationPayload?.authenticatedProvider?.id,
    authenticatedIdentity = authorizationPayload?.authenticatedIdentity,
    token = authorizationPayload?.userInfo?.get("token") as? String,
    tokenType = authorizationPayload?.userInfo?.get("tokenType") as? String,
    // Falls back to the media item's MRSS when no resource is present
    resource = (authorizationPayload?.userInfo?.get("resource")
        ?: mediaItem.mrss) as? String
)

/**
 * keySystem falls back to an empty string when the config has none. Both contentType and keySystem
 * are reported through their name property.
 */
internal fun PlaybackSession.toPlayerSessionCreatedEvent(signpostId: String) =
    PlayerSessionCreatedEvent(
        signpostId = signpostId,
        playbackUrl = playbackUrl.toString(),
        contentType = playbackConfig.contentType.name,
        keySystem = playbackConfig.keySystem?.name ?: ""
    )

/**
 * Carries the union of the session-creation event fields and the session fields. It therefore
 * needs a non-null playbackSession, while the payload may still be null.
 */
internal fun createPlayerCreatedEvent(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload?,
    playbackSession: PlaybackSession,
    signpostId: String
) = PlayerCreatedEvent(
    signpostId = signpostId,
    id = mediaItem.id,
    title = mediaItem.title,
    authenticationTypes = mediaItem.authenticationTypes.map { it.toString() },
    sourceType = mediaItem.source.type.toString(),
    sourceUrl = mediaItem.source.url.toString(),
    streamType = mediaItem.streamType.toString(),
    duration = mediaItem.duration,
    authenticationType = getName(authorizationPayload?.authenticationType),
    authenticatedProvider = authorizationPayload?.authenticatedProvider?.id,
    authenticatedIdentity = authorizationPayload?.authenticatedIdentity,
    token = authorizationPayload?.userInfo?.get("token") as? String,
    tokenType = authorizationPayload?.userInfo?.get("tokenType") as? String,
    // Falls back to the media item's MRSS when no resource is present
    resource = (authorizationPayload?.userInfo?.get("resource")
        ?: mediaItem.mrss) as? String,
    playbackUrl = playbackSession.playbackUrl.toString(),
    contentType  = playbackSession.playbackConfig.contentType.name,
    keySystem = playbackSession.playbackConfig.keySystem?.name ?: ""
)

/**
 * errorCode is the title of the exception's reason. Message and cause are passed through
 * unchanged.
 */
fun MediaException.toPlayerCreationErrorEvent(signpostId: String) = PlayerCreationErrorEvent(
    signpostId = signpostId,
    errorCode = reason.title,
    message = message,
    cause = cause
)
