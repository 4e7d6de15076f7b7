/*
 * Declares how to build a playback session from media data, advertising info and an optional
 * token, delivered through an RxJava Single; SessionManager keeps one factory per SourceType.
 */
package com.evtetec.dtci.media.sessionManager

import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.dtci.media.sessionManager.model.MediaData
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.dtci.media.sessionManager.model.Token

import io.reactivex.Single

interface PlaybackSessionFactory {
    fun initPlaybackSession(mediaData: MediaData,
                                                advertisingInfo: AdvertisingInfo,
                                                token: Token? = null): Single<PlaybackSession>
}
