/*
 * Routes playback session creation to a factory registered per SourceType. Callers register
 * factories with setPlaybackSessionFactory, then call initPlaybackSession, which looks up the
 * factory for the given type and delegates to it.
 */
package com.evtetec.dtci.media.sessionManager

import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.dtci.media.sessionManager.default_.NonePlaybackSessionFactory
import com.evtetec.dtci.media.sessionManager.model.MediaData
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.dtci.media.sessionManager.model.Token
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason

import io.reactivex.Single

class SessionManager {
    /**
     * Holds one factory per source type; registering the same type again replaces the previous
     * factory.
     */
    private val sessionFactories = mutableMapOf<SourceType, PlaybackSessionFactory>()

    init {
        // None is registered at construction, so its lookup succeeds unless a caller replaces it.
        sessionFactories[SourceType.None] = NonePlaybackSessionFactory()
    }

    fun setPlaybackSessionFactory(sourceType: SourceType, factory: PlaybackSessionFactory) {
        sessionFactories[sourceType] = factory
    }

    fun retrievePlaybackSessionFactory(sourceType: SourceType): PlaybackSessionFactory? = sessionFactories[sourceType]

    fun initPlaybackSession(sourceType: SourceType,
                                                mediaData: MediaData,
                                                advertisingInfo: AdvertisingInfo,
                                                token: Token? = null): Single<PlaybackSession> {
        val session = sessionFactories[sourceType]?.initPlaybackSession(mediaData, advertisingInfo, token)

        // An unregistered source type yields a failed Single carrying a MediaException rather than
        // throwing at call time.
        return session ?: Single.error(
            MediaException(
                Reason.UNEXPECTED_ERROR,
                "PS",
                "UNK",
                "1000",
                "SourceType given is unsupported, unable to generate PlaybackSession"
            )
        )
    }
}
