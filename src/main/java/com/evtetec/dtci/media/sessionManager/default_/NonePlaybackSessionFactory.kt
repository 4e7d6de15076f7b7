/*
 * Builds a playback session without contacting any service. The source URL is reused as the
 * playback URL, the content type is guessed from the URL path, and ads are switched off with
 * AdConfigType.NONE. The session is wrapped in Single.just, so a subscriber receives it at once.
 * The advertisingInfo and token arguments are accepted but never read.
 */
package com.evtetec.dtci.media.sessionManager.default_

import com.evtetec.dtci.media.player.ads.AdConfig
import com.evtetec.dtci.media.player.ads.AdConfigType
import com.evtetec.dtci.media.sessionManager.PlaybackSessionFactory
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.dtci.media.sessionManager.model.ContentType
import com.evtetec.dtci.media.sessionManager.model.MediaData
import com.evtetec.dtci.media.sessionManager.model.PlaybackConfig
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.dtci.media.sessionManager.model.Token
import io.reactivex.Single

class NonePlaybackSessionFactory : PlaybackSessionFactory {
    override fun initPlaybackSession(
            mediaData: MediaData,
            advertisingInfo: AdvertisingInfo,
            token: Token?
    ): Single<PlaybackSession> =
            Single.just(
                    PlaybackSession(mediaData.sourceUrl, PlaybackConfig(configureContentType(mediaData.sourceUrl.path)), AdConfig(AdConfigType.NONE))
            )

    // Infers the stream format from markers in the URL path.
    private fun configureContentType(path: String) = path.let {
        // HLS is checked before DASH, so a path holding both markers, such as "/m3u8/a.mpd",
        // yields HLS.
        when {
            it.contains(".m3u8") || it.contains("/m3u8") -> ContentType.HLS
            it.contains(".mpd") || it.contains("/mpd") -> ContentType.DASH
            else -> ContentType.NONE
        }
    }
}
