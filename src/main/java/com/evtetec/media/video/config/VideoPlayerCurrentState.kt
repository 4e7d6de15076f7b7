/*
 * Holds the video player's current state as an immutable value; every field has a default, so a
 * no-argument constructor gives an inactive, on-demand, fullscreen player with an empty video and
 * presentation-mode controls with bookmarks not available.
 */
package com.evtetec.media.video.config

import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.controls.player.PlayerBookmarkState
import com.evtetec.media.controls.player.PlayerControlConfiguration
import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerOrigin

/**
 * Because this is a data class, updates go through copy(); nextEpisode is nullable, so null is a
 * third value distinct from false.
 */
data class VideoPlayerCurrentState(
    internal val streamType: VideoPlayerStreamType = VideoPlayerStreamType.ON_DEMAND,
    internal val origin: VideoPlayerOrigin = VideoPlayerOrigin.FULLSCREEN,
    internal val playerControlConfiguration: PlayerControlConfiguration
    = PlayerControlConfiguration(PlayerDisplayState.PRESENTATION,
        false, 15, PlayerBookmarkState.NOT_AVAILABLE),
    internal val playerActive : Boolean = false,
    internal val settingsButtonVisible: Boolean = false,
    internal val video: String = "",
    internal val nextEpisode: Boolean? = false
)
