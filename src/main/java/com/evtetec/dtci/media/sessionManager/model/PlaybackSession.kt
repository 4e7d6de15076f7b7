/*
 * Result of session setup, pairing the URL to play with its playback configuration and ad
 * configuration.
 */
package com.evtetec.dtci.media.sessionManager.model

import com.evtetec.dtci.media.player.ads.AdConfig
import java.net.URL

data class PlaybackSession(
        val playbackUrl: URL,
        val playbackConfig: PlaybackConfig,
        val adConfig: AdConfig
)
