/*
 * Reports each step of player creation by turning a callback's arguments into a telemetry event
 * and passing that event to the Courier given at construction. Each method builds one event and
 * sends it once, through the imported extension builders or, for fetchMedia, a direct constructor.
 * The class keeps no state apart from the courier, so the methods may be called in any order, and
 * repeated calls send repeated events. Every event is built with the signpostId passed to that
 * call.
 */
package com.evtetec.dtci.media.player.creation.telx.analytics

import com.evtetec.courier.Courier
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.cuento.telx.media.events.PlayerFetchMediaDataEvent
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker
import com.evtetec.dtci.media.player.creation.telx.analytics.extensions.createPlayerCreatePlayerSessionEvent
import com.evtetec.dtci.media.player.creation.telx.analytics.extensions.createPlayerCreatedEvent
import com.evtetec.dtci.media.player.creation.telx.analytics.extensions.toPlayerAuthorizationCheckedEvent
import com.evtetec.dtci.media.player.creation.telx.analytics.extensions.toPlayerCheckAuthorizationEvent
import com.evtetec.dtci.media.player.creation.telx.analytics.extensions.toPlayerCreationErrorEvent
import com.evtetec.dtci.media.player.creation.telx.analytics.extensions.toPlayerMediaFetchedEvent
import com.evtetec.dtci.media.player.creation.telx.analytics.extensions.toPlayerSessionCreatedEvent
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.media.common.error.MediaException

class TelxCreationAnalyticsTracker constructor(private val courier: Courier) : CreationAnalyticsTracker {

    /**
     * A null playbackIdentifier is passed into the event unchanged.
     */
    override fun fetchMedia(playbackIdentifier: String?, signpostId: String) {
        courier.send(PlayerFetchMediaDataEvent(playbackIdentifier, signpostId))
    }

    override fun mediaItemFetched(mediaItem: MediaItem, signpostId: String) {
        courier.send(mediaItem.toPlayerMediaFetchedEvent(signpostId))
    }

    override fun checkAuthorization(mediaItem: MediaItem, signpostId: String) {
        courier.send(mediaItem.toPlayerCheckAuthorizationEvent(signpostId))
    }

    override fun authorizationCompleted(payload: AuthorizationPayload, signpostId: String) {
        courier.send(payload.toPlayerAuthorizationCheckedEvent(signpostId))
    }

    /**
     * The payload may be null, so a session creation without an authorization result is still
     * reported.
     */
    override fun createPlaybackSession(mediaItem: MediaItem, payload: AuthorizationPayload?, signpostId: String) {
        courier.send(createPlayerCreatePlayerSessionEvent(mediaItem, payload, signpostId))
    }

    override fun playbackSessionCreated(playbackSession: PlaybackSession, signpostId: String) {
        courier.send(playbackSession.toPlayerSessionCreatedEvent(signpostId))
    }

    /**
     * Takes the media item, the optional payload and the session together, so this one event
     * carries all three.
     */
    override fun playerCreated(mediaItem: MediaItem, payload: AuthorizationPayload?, playbackSession: PlaybackSession, signpostId: String) {
        courier.send(createPlayerCreatedEvent(mediaItem, payload, playbackSession, signpostId))
    }

    /**
     * The error event is sent whatever the exception's severity, because no filtering happens
     * here.
     */
    override fun error(error: MediaException, signpostId: String) {
        courier.send(error.toPlayerCreationErrorEvent(signpostId))
    }
}
