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
 * Field for field, this matches toPlayerCheckAuthorizationEvent, so the two events can be compared
 * for one media item.
 */
fun MediaItem.toPlayerMediaFetchedEvent(signpostId: String) =
    PlayerMediaDataFetchedEvent(
        signpostId = signpostId,
        mediaId = id,
        mediaTitle = title,
        mediaAuthenticationTypes = authenticationTypes.map { it.toString() },
        mediaSourceType = source.type.toString(),
        mediaSourceUrl = source.url.toString(),
        mediaStreamType = streamType.toString(),
        mediaDuration = duration
    )

fun MediaItem.toPlayerCheckAuthorizationEvent(signpostId: String) =
    PlayerCheckAuthorizationEvent(
        signpostId = signpostId,
        mediaId = id,
        mediaTitle = title,
        mediaAuthenticationTypes = authenticationTypes.map { it.toString() },
        mediaSourceType = source.type.toString(),
        mediaSourceUrl = source.url.toString(),
        mediaStreamType = streamType.toString(),
        mediaDuration = duration
    )

/**
 * Each userInfo lookup uses a safe cast, so a missing key or a non-String value becomes null
 * instead of throwing. Unlike the combined events, a missing resource has no MRSS fallback here.
 */
fun AuthorizationPayload.toPlayerAuthorizationCheckedEvent(signpostId: String) =
    PlayerAuthorizationCheckedEvent(
        signpostId = signpostId,
        authorizationAuthenticationTypeName = getName(authenticationType),
        authorizationAuthenticatedProviderId = authenticatedProvider?.id,
        authorizationAuthenticatedIdentity = authenticatedIdentity,
        authorizationToken = userInfo?.get("token") as? String,
        authorizationTokenType = userInfo?.get("tokenType") as? String,
        authorizationResource = userInfo?.get("resource") as? String
    )

/**
 * Null and any type not listed fall to the else branch, so an unrecognised authentication type
 * never fails event creation.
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
 * Builds the same media fields as toPlayerMediaFetchedEvent plus the authorization fields, with a
 * null payload tolerated. The resource fallback casts after the elvis, so a resource value that is
 * present but not a String gives null rather than the MRSS.
 */
internal fun createPlayerCreatePlayerSessionEvent(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload?,
    signpostId: String
) = PlayerCreatePlayerSessionEvent(
    signpostId = signpostId,
    mediaId = mediaItem.id,
    mediaTitle = mediaItem.title,
    mediaAuthenticationTypes = mediaItem.authenticationTypes.map { it.toString() },
    mediaSourceType = mediaItem.source.type.toString(),
    mediaSourceUrl = mediaItem.source.url.toString(),
    mediaStreamType = mediaItem.streamType.toString(),
    mediaDuration = mediaItem.duration,
    authorizationAuthenticationTypeName = getName(authorizationPayload?.authenticationType),
    authorizationAuthenticatedProviderId = authorizationPayload?.authenticatedProvider?.id,
    authorizationAuthenticatedIdentity = authorizationPayload?.authenticatedIdentity,
    authorizationToken = authorizationPayload?.userInfo?.get("token") as? String,
    authorizationTokenType = authorizationPayload?.userInfo?.get("tokenType") as? String,
    // Falls back to the media item's MRSS when no resource is present
    authorizationResource = (authorizationPayload?.userInfo?.get("resource")
        ?: mediaItem.mrss) as? String
)

/**
 * A session without a key system reports an empty key type rather than null.
 */
internal fun PlaybackSession.toPlayerSessionCreatedEvent(signpostId: String) =
    PlayerSessionCreatedEvent(
        signpostId = signpostId,
        sessionPlaybackUrl = playbackUrl.toString(),
        sessionPlaybackContentType = playbackConfig.contentType.name,
        sessionPlaybackKeyType = playbackConfig.keySystem?.name ?: ""
    )

/**
 * Merges the media, authorization and session fields of the three separate mappers. Any change to
 * one of those mappings has to be repeated here to keep the events consistent.
 */
internal fun createPlayerCreatedEvent(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload?,
    playbackSession: PlaybackSession,
    signpostId: String
) = PlayerCreatedEvent(
    signpostId = signpostId,
    mediaId = mediaItem.id,
    mediaTitle = mediaItem.title,
    mediaAuthenticationTypes = mediaItem.authenticationTypes.map { it.toString() },
    mediaSourceType = mediaItem.source.type.toString(),
    mediaSourceUrl = mediaItem.source.url.toString(),
    mediaStreamType = mediaItem.streamType.toString(),
    mediaDuration = mediaItem.duration,
    authorizationAuthenticationTypeName = getName(authorizationPayload?.authenticationType),
    authorizationAuthenticatedProviderId = authorizationPayload?.authenticatedProvider?.id,
    authorizationAuthenticatedIdentity = authorizationPayload?.authenticatedIdentity,
    authorizationToken = authorizationPayload?.userInfo?.get("token") as? String,
    authorizationTokenType = authorizationPayload?.userInfo?.get("tokenType") as? String,
    // Falls back to the media item's MRSS when no resource is present
    authorizationResource = (authorizationPayload?.userInfo?.get("resource")
        ?: mediaItem.mrss) as? String,
    sessionPlaybackUrl = playbackSession.playbackUrl.toString(),
    sessionPlaybackContentType  = playbackSession.playbackConfig.contentType.name,
    sessionPlaybackKeyType = playbackSession.playbackConfig.keySystem?.name ?: ""
)

/**
 * The error code is the reason's title. The exception message and cause go to errorInfo and
 * errorMessage respectively.
 */
fun MediaException.toPlayerCreationErrorEvent(signpostId: String) = PlayerCreationErrorEvent(
    signpostId = signpostId,
    errorCode = reason.title,
    errorInfo = message,
    errorMessage = cause
)
