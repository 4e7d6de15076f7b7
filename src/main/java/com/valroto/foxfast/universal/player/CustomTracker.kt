/*
 * Implements each CreationAnalyticsTracker callback with the same fixed verbose log line and no
 * other work, so the player creation steps show up only as identical entries in the log.
 */
package com.valroto.foxfast.universal.player

import android.util.Log

import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.media.common.error.MediaException

class CustomTracker : CreationAnalyticsTracker {
    /**
     * Neither playbackIdentifier nor signpostId is recorded, so the log lines cannot be tied to
     * one creation run.
     */
    override fun fetchMedia(playbackIdentifier: String?, signpostId: String) {
        Log.v("TEST", "TEST")
    }

    override fun mediaItemFetched(mediaItem: MediaItem, signpostId: String) {
        Log.v("TEST", "TEST")
    }

    override fun checkAuthorization(mediaItem: MediaItem, signpostId: String) {
        Log.v("TEST", "TEST")
    }

    override fun authorizationCompleted(payload: AuthorizationPayload, signpostId: String) {
        Log.v("TEST", "TEST")
    }

    override fun createPlaybackSession(mediaItem: MediaItem, payload: AuthorizationPayload?, signpostId: String) {
        Log.v("TEST", "TEST")
    }

    override fun playbackSessionCreated(playbackSession: PlaybackSession, signpostId: String) {
        Log.v("TEST", "TEST")
    }

    override fun playerCreated(mediaItem: MediaItem, payload: AuthorizationPayload?, playbackSession: PlaybackSession, signpostId: String) {
        Log.v("TEST", "TEST")
    }

    /**
     * The MediaException is neither logged nor rethrown here, and only the fixed line is written.
     */
    override fun error(error: MediaException, signpostId: String) {
        Log.v("TEST", "TEST")
    }
}
