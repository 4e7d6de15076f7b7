/*
 * Converts media items and authorization results into session manager inputs. These are media data
 * with stream type and location, a source type, and a token read from the authorization's user
 * info map. Advertising info is also adjusted to the item and its provider. Each conversion copies
 * fields across except where a rule is noted.
 */
package com.evtetec.dtci.media.player.creation.extensions

import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.model.MediaItemLocation
import com.evtetec.dtci.media.datasource.model.MediaItemSourceType
import com.evtetec.dtci.media.datasource.model.MediaItemStreamType
import com.evtetec.dtci.media.sessionManager.SourceType
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.dtci.media.sessionManager.model.MediaData
import com.evtetec.dtci.media.sessionManager.model.MediaDataLocation
import com.evtetec.dtci.media.sessionManager.model.StreamType
import com.evtetec.dtci.media.sessionManager.model.Token

/**
 * Any stream type other than LIVE becomes VOD. A missing network leaves both network fields null,
 * and a missing location leaves location null.
 */
internal fun MediaItem.toMediaData() = MediaData(
    source.url,
    id,
    if (streamType == MediaItemStreamType.LIVE) StreamType.LIVE else StreamType.VOD,
    network?.id,
    network?.affiliate,
    location = location?.toMediaDataLocation()
)

internal fun MediaItemLocation.toMediaDataLocation() = MediaDataLocation(
    zipCode,
    latitude,
    longitude,
    country,
    timeZone
)

internal fun MediaItemSourceType.toSourceType(): SourceType {
    return when (this) {
        MediaItemSourceType.None -> SourceType.None
        // Unknown collapses to None, so the two cannot be told apart afterwards.
        MediaItemSourceType.Unknown -> SourceType.None
        MediaItemSourceType.DSS -> SourceType.DSS
        MediaItemSourceType.Entitlement -> SourceType.Entitlement
        MediaItemSourceType.Shield -> SourceType.Shield
        MediaItemSourceType.ImaSession -> SourceType.ImaSession
        is MediaItemSourceType.Custom -> SourceType.Custom(this.name)
    }
}

/**
 * Each string field reads one user info key. A missing map, a missing key or a non-string value
 * gives null rather than throwing.
 */
internal fun AuthorizationPayload.toToken() = Token(
    userInfo?.get("token") as? String,
    userInfo?.get("tokenType") as? String,
    userInfo?.get("resource") as? String,
    authenticatedProvider?.id,
    userInfo?.get("requestor") as? String
)

/**
 * Returns a changed copy and leaves the receiver untouched. The distributor is null when there is
 * no payload or no authenticated provider.
 */
internal fun AdvertisingInfo.decorate(mediaItem: MediaItem, authorizationPayload: AuthorizationPayload?) = copy(
        playbackT = if (mediaItem.streamType == MediaItemStreamType.LIVE) "live" else "vod",
        network = mediaItem.network?.affiliate,
        distributor = authorizationPayload?.authenticatedProvider?.id,
        // The no-ad flag is only kept for network id "003"
        noAd = if (mediaItem.network?.id == "003") this.noAd else null
    )
