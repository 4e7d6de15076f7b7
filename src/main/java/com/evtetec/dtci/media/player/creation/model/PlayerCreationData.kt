/*
 * Groups a media item, its authorization payload and a playback session into one immutable value
 * used for player creation.
 */
package com.evtetec.dtci.media.player.creation.model

import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession

data class PlayerCreationData(
        val mediaItem: MediaItem,
        val authorizationPayload: AuthorizationPayload,
        val playbackSession: PlaybackSession
)
