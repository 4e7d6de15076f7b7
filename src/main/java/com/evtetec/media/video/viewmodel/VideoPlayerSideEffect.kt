/*
 * Defines the one-shot effects the video player view model can emit next to its state: leaving the
 * player, entering or leaving presentation mode, opening a paywall, pausing other playback and
 * sharing. Every case except ExitPlayer carries the id of the video it concerns.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.navigation.ActivityArguments

sealed class VideoPlayerSideEffect : MviSideEffect {
    object ExitPlayer : VideoPlayerSideEffect()

    data class EnterPresentationMode(
        val videoId: String
    ) : VideoPlayerSideEffect()

    data class ExitPresentationMode(
        val videoId: String
    ) : VideoPlayerSideEffect()

    data class NavigateToPaywall(
        val videoId: String = "",
        val paywallType: ActivityArguments.Paywall.Type,
        val meterRemaining: Int? = null
    ) : VideoPlayerSideEffect()

    data class PausePlaybackOthers(
        val videoId: String
    ) : VideoPlayerSideEffect()

    data class Share(
        val videoId: String = "",
        val title: String = "",
        val shareUrl: String? = ""
    ) : VideoPlayerSideEffect()
}
