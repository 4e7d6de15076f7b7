package com.evtetec.dtci.media.player.creation.analytics

import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.media.common.error.MediaException

/**
 * Callbacks are declared in creation order: fetch, media fetched, authorization checked and
 * completed, session creation started and finished, and player created. error reports a failure at
 * any stage. Every call carries the signpostId for the attempt.
 */
interface CreationAnalyticsTracker {
    /**
     * Tracks the beginning of creation.
     *
     * @param playbackIdentifier used to create [MediaItem]
     * @param signpostId the ID to associate with analytics
     */
    fun fetchMedia(playbackIdentifier: String?, signpostId: String)

    /**
     * Tracks the received [MediaItem].
     *
     * @param mediaItem type of [MediaItem] to be checked for Authorization
     * @param signpostId the ID to associate with analytics
     */
    fun mediaItemFetched(mediaItem: MediaItem, signpostId: String)

    /**
     * Tracks when authorization has been checked for the [MediaItem].
     *
     * @param mediaItem type of [MediaItem] to be checked for Authorization
     * @param signpostId the ID to associate with analytics
     */
    fun checkAuthorization(mediaItem: MediaItem, signpostId: String)

    /**
     * Tracks when authorization has finished its process.
     *
     * @param payload type of [AuthorizationPayload] for the associated authorization call
     * @param signpostId the ID to associate with analytics
     */
    fun authorizationCompleted(payload: AuthorizationPayload, signpostId: String)

    /**
     * Tracks when creating the [PlaybackSession] has begun.
     *
     * @param mediaItem type of [MediaItem] to be checked for Authorization
     * @param payload type of [AuthorizationPayload] for the associated authorization call
     * @param signpostId the ID to associate with analytics
     */
    fun createPlaybackSession(mediaItem: MediaItem, payload: AuthorizationPayload?, signpostId: String)

    /**
     * Tracks when creating a [PlaybackSession] has finished.
     *
     * @param playbackSession type of [PlaybackSession] for the associated
     *   session creation call
     * @param signpostId the ID to associate with analytics
     */
    fun playbackSessionCreated(playbackSession: PlaybackSession, signpostId: String)

    /**
     * Tracks when a player has finished being created.
     *
     * @param mediaItem type of [MediaItem] to be checked for Authorization
     * @param payload type of [AuthorizationPayload] for the associated authorization call
     * @param playbackSession type of [PlaybackSession] for the associated
     *   session creation call
     * @param signpostId the ID to associate with analytics
     */
    fun playerCreated(mediaItem: MediaItem, payload: AuthorizationPayload?, playbackSession: PlaybackSession, signpostId: String)

    /**
     * Tracks errors raised during creation.
     *
     * @param error [MediaException] raised during creation
     * @param signpostId the ID to associate with analytics
     */
    fun error(error: MediaException, signpostId: String)
}
