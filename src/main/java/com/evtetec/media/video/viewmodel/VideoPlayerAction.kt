/*
 * Declares the closed set of actions, each an MviAction, that a video player view model accepts.
 * Actions without a payload are singleton objects, and actions that carry data are data classes.
 * Because the hierarchy is sealed, a when over a VideoPlayerAction can cover every case without an
 * else branch, so adding a case forces every such exhaustive when to be updated.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.mvi.MviAction

sealed class VideoPlayerAction : MviAction {
    /**
     * As a data class, two Initialize actions with equal fields compare equal, and videoParams may
     * hold null values, so code reading it must handle them.
     */
    data class Initialize(
        val videoId: String,
        val videoContainerId: String,
        val videoPlayerOrigin: VideoPlayerOrigin,
        val videoType: String,
        val videoParams: Map<String, Any?>,
        val nextEpisode: Boolean
    ) : VideoPlayerAction()

    object Reinitialize : VideoPlayerAction()

    object TogglePresentationMode : VideoPlayerAction()

    object LifecyclePause : VideoPlayerAction()

    object LifecycleStop : VideoPlayerAction()

    object LifecycleStart : VideoPlayerAction()

    data class PlayerException(val mediaException: MediaException) : VideoPlayerAction()

    data class AdjustAudio(val level: Float) : VideoPlayerAction()

    data class ToggleSnowman(val visible: Boolean) : VideoPlayerAction()

    object PlaybackEnded : VideoPlayerAction()

    data class StartPlayback(val videoId: String) : VideoPlayerAction()

    data class ClosedCaptionChanged(val activated: Boolean) : VideoPlayerAction()

    data class ShowNextEpisode(val visible: Boolean) : VideoPlayerAction()

    data class CloseNextEpisode(val visible: Boolean) : VideoPlayerAction()

    data class SwitchNextEpisode(val switch: Boolean) : VideoPlayerAction()

    data class AdPlayback(val isPlaying: Boolean) : VideoPlayerAction()

    /**
     * NoOp and NoOpFromPaywall are distinct singletons, so a when can tell them apart even though
     * neither carries data.
     */
    object NoOp : VideoPlayerAction()

    object NoOpFromPaywall : VideoPlayerAction()

    object Bookmark : VideoPlayerAction()

    object DeleteBookmark : VideoPlayerAction()

    object Share : VideoPlayerAction()

    object TriggerGenericPaywall : VideoPlayerAction()

    object Retry : VideoPlayerAction()

    object RetryFromPaywall : VideoPlayerAction()

    object PausePlayback : VideoPlayerAction()

    object PausePlaybackOthers : VideoPlayerAction()

    object DismissMetering : VideoPlayerAction()

    data class ToggleSettings(
        val visible: Boolean,
        val wasPresentation: Boolean
    ) : VideoPlayerAction()

    object PlayContent : VideoPlayerAction()

    object Replay : VideoPlayerAction()
}
