/*
 * Holds the whole video player screen as one immutable MviViewState value; as a data class, a new
 * state is built with copy, which keeps every unnamed field, and states compare by value.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.player.PlayerStatus
import com.evtetec.media.video.model.VideoPlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.mvi.MviViewState

/**
 * closedCaptionsActivated is the only parameter without a default, so each construction must pass
 * it; the others start idle, fullscreen, on demand and non-presentation, with no video id or media
 * player.
 */
data class VideoPlayerViewState(
    val nextEpisode: Boolean = false,
    val videoId: String? = null,
    val origin: VideoPlayerOrigin = VideoPlayerOrigin.FULLSCREEN,
    val streamType: VideoPlayerStreamType = VideoPlayerStreamType.ON_DEMAND,
    val displayState: VideoPlayerDisplayState = VideoPlayerDisplayState.NON_PRESENTATION,
    val closedCaptionsActivated: Boolean,
    val lifecycleActive: Boolean = false,
    val contentMetadata: ContentMetadata = ContentMetadata(),
    val mediaPlayer: MediaPlayer? = null,
    val playerStatus: PlayerStatus = PlayerStatus.Idle,
    val metering: Metering = Metering(),
    val adPlaying: Boolean = false,
    val settings: Settings = Settings(),
    val snowman: Snowman = Snowman(),
    val nextEpisodeDisplayed: Boolean = false,
    val shouldDisplayNextEpisode: Boolean = true,
    val switchNextEpisode: Boolean = false
) : MviViewState
