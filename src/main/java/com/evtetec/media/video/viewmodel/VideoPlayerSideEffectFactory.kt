/*
 * Maps each view-model result, given the states before and after it, to at most one side effect,
 * or to null when nothing should happen. Two fields keep memory across calls, so the order of
 * results matters. An authorization error in fullscreen opens the video paywall once. A no-op from
 * that paywall exits the player, and a retry from it blocks further paywall navigation.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext
import com.evtetec.dtci.cuento.telx.media.StartTypes
import com.evtetec.media.player.PlayerErrorType
import com.evtetec.media.player.PlayerStatus
import com.evtetec.media.video.model.VideoPlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.navigation.ActivityArguments

class VideoPlayerSideEffectFactory(
    private val builderContext: MediaPlayerBuilderContext
) : MviSideEffectFactory<VideoPlayerResult, VideoPlayerViewState> {

    /**
     * Set by a retry from the paywall or by exiting after a roadblock; once true,
     * shouldNavigateToPaywall returns false for the rest of this factory's life, because nothing
     * in this class clears it.
     */
    private var paywallWasShown = false
    /**
     * Last paywall navigated to: ROADBLOCK for the video paywall reached from an authorization
     * error, GENERIC for the triggered one; only ROADBLOCK lets a no-op from the paywall exit the
     * player.
     */
    private var previousPaywallType: PaywallType? = null

    override fun create(
        result: VideoPlayerResult,
        currentViewState: VideoPlayerViewState,
        nextViewState: VideoPlayerViewState
    ): MviSideEffect? = when(result) {
        is VideoPlayerResult.TogglePresentationMode -> togglePresentationMode(nextViewState)
        is VideoPlayerResult.RetryFromPaywall -> {
            // Once the paywall has been shown it must not be shown again, otherwise there is no way to leave it.
            // This flag prevents navigating to the paywall again.
            paywallWasShown = true
            null
        }
        is VideoPlayerResult.NoOpFromPaywall -> exitPlayerFromPaywall()
        is VideoPlayerResult.PlayerException -> navigateToPaywall(result, currentViewState, nextViewState)
        is VideoPlayerResult.Retry -> updateStartType(currentViewState)
        is VideoPlayerResult.TriggerGenericPaywall -> {
            previousPaywallType = PaywallType.GENERIC
            VideoPlayerSideEffect.NavigateToPaywall(
                paywallType = ActivityArguments.Paywall.Type.GENERIC,
                meterRemaining = currentViewState.metering.remaining
            )
        }
        is VideoPlayerResult.PausePlaybackOthers -> {
            val videoId = currentViewState.videoId
            if (videoId != null) VideoPlayerSideEffect.PausePlaybackOthers(videoId) else null
        }
        is VideoPlayerResult.Share -> {
            val videoId = currentViewState.videoId
            if (videoId != null) VideoPlayerSideEffect.Share(videoId, currentViewState.contentMetadata.title, currentViewState.contentMetadata.canonicalUrl) else null
        }
        is VideoPlayerResult.ToggleSettings -> when {
            // Settings only drive presentation mode when the player was not already presenting:
            // visible forces PRESENTATION and hidden forces NON_PRESENTATION, while a player that
            // was presenting gets no effect.
            !result.wasPresentation && result.visible -> togglePresentationMode(nextViewState.copy(displayState = VideoPlayerDisplayState.PRESENTATION))
            !result.wasPresentation && !result.visible -> togglePresentationMode(nextViewState.copy(displayState = VideoPlayerDisplayState.NON_PRESENTATION))
            else -> null
        }
        is VideoPlayerResult.ToggleSnowman -> when {
            result.visible -> togglePresentationMode(nextViewState.copy(displayState = VideoPlayerDisplayState.PRESENTATION))
            !result.visible-> togglePresentationMode(nextViewState.copy(displayState = VideoPlayerDisplayState.NON_PRESENTATION))
            else -> null
        }
        else -> null
    }

    /**
     * Example: PRESENTATION with videoId "v1" gives EnterPresentationMode("v1"), and any other
     * display state gives ExitPresentationMode("v1"); a null or empty id gives null, which keeps
     * the !! below from throwing.
     */
    private fun togglePresentationMode(nextViewState: VideoPlayerViewState): VideoPlayerSideEffect? = when {
        nextViewState.displayState == VideoPlayerDisplayState.PRESENTATION && nextViewState.videoId.isNullOrEmpty().not() -> {
            VideoPlayerSideEffect.EnterPresentationMode(nextViewState.videoId!!)
        }
        nextViewState.displayState != VideoPlayerDisplayState.PRESENTATION && nextViewState.videoId.isNullOrEmpty().not() -> {
            VideoPlayerSideEffect.ExitPresentationMode(nextViewState.videoId!!)
        }
        else -> null
    }

    /**
     * After a generic paywall, or when no paywall was recorded, a no-op from the paywall leaves
     * the player open and emits nothing.
     */
    private fun exitPlayerFromPaywall() = if (previousPaywallType == PaywallType.ROADBLOCK) {
        paywallWasShown = true
        VideoPlayerSideEffect.ExitPlayer
    } else {
        null
    }

    private fun navigateToPaywall(
        result: VideoPlayerResult.PlayerException,
        currentViewState: VideoPlayerViewState,
        nextViewState: VideoPlayerViewState
    ): VideoPlayerSideEffect.NavigateToPaywall? = when {
        // The type sent is VIDEO while ROADBLOCK is recorded; the meter count comes from the state
        // before the result, and the id comes from the state after it.
        shouldNavigateToPaywall(result, currentViewState) -> {
            val videoId = nextViewState.videoId
            if (videoId.isNullOrEmpty().not()) {
                previousPaywallType = PaywallType.ROADBLOCK
                VideoPlayerSideEffect.NavigateToPaywall(videoId!!, ActivityArguments.Paywall.Type.VIDEO, currentViewState.metering.remaining)
            } else {
                null
            }
        }
        else -> null
    }

    /**
     * All three conditions must hold: an AUTHORIZATION error, no paywall handled yet, and a player
     * opened from FULLSCREEN; any other error or origin yields no effect.
     */
    private fun shouldNavigateToPaywall(
        result: VideoPlayerResult.PlayerException,
        currentViewState: VideoPlayerViewState
    ): Boolean = result.playerErrorType == PlayerErrorType.AUTHORIZATION
            && !paywallWasShown
            && currentViewState.origin == VideoPlayerOrigin.FULLSCREEN

    // Updates the telemetry start type and produces no side effect.
    private fun updateStartType(currentViewState: VideoPlayerViewState) = null.apply {
        // apply runs this block with a null receiver and still returns null, so a Retry never
        // emits an effect; a retry out of an Error status is reported as ERROR_RESTART, and any
        // other retry as MANUAL.
        val startType = if (currentViewState.playerStatus is PlayerStatus.Error) StartTypes.ERROR_RESTART else StartTypes.MANUAL
        builderContext.updateStartType(startType)
    }
}
