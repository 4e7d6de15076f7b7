/*
 * Reduces each VideoPlayerResult and the current VideoPlayerViewState into the next view state,
 * copying the current state and changing only the fields that result affects. Every result is
 * handled in one exhaustive when inside create, and results with no visible effect return the
 * current instance unchanged. The display mode is seeded at initialization from the origin and a
 * config flag, then flipped by TogglePresentationMode. Metering visibility is derived from the
 * origin stored at initialization plus a sticky dismissed flag, so the order of Initialize,
 * MetadataUpdate and dismissal results matters.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.player.PlayerStatus
import com.evtetec.media.player.PlayerStatus.Active
import com.evtetec.media.player.PlayerStatus.Idle
import com.evtetec.media.player.PlayerStatus.Prepared
import com.evtetec.media.player.PlayerStatus.Preparing
import com.evtetec.media.video.config.VideoPlayerPrismConfig
import com.evtetec.media.video.model.VideoPlayerDisplayState.NON_PRESENTATION
import com.evtetec.media.video.model.VideoPlayerDisplayState.PRESENTATION
import com.evtetec.media.video.model.VideoPlayerDisplayState.UNKNOWN
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.viewmodel.VideoPlayerResult.*
import com.evtetec.mvi.MviViewStateFactory

class VideoPlayerViewStateFactory(private val videoPlayerPrismConfig: VideoPlayerPrismConfig) :
    MviViewStateFactory<VideoPlayerResult, VideoPlayerViewState> {

    override fun create(currentViewState: VideoPlayerViewState, result: VideoPlayerResult): VideoPlayerViewState {
        return when (result) {
            // These results need no state change, so the same instance is returned and nothing
            // observing the state sees a new value.
            NoOp, NoOpFromPaywall, Reinitialize, PausePlayback, TriggerGenericPaywall, PausePlaybackOthers -> {
                currentViewState
            }

            is Initialize -> {
                // The display state comes from the result's origin and the config, not from the
                // previous display state.
                currentViewState.copy(
                    nextEpisode = result.nextEpisode,
                    videoId = result.videoId,
                    origin = result.videoPlayerOrigin,
                    displayState = videoPlayerDisplayState(result)
                )
            }

            is AdPlayback -> {
                currentViewState.copy(adPlaying = result.isPlaying)
            }

            is ClosedCaptionChanged -> {
                currentViewState.copy(closedCaptionsActivated = result.activated)
            }

            PreparingMediaPlayer -> {
                currentViewState.copy(playerStatus = Preparing)
            }

            is PreparedMediaPlayer -> {
                // The player is stored alongside a Prepared status that carries the result's
                // playWhenReady flag.
                currentViewState.copy(
                    mediaPlayer = result.mediaPlayer,
                    playerStatus = Prepared(result.playWhenReady)
                )
            }

            PlayContent -> {
                currentViewState.copy(playerStatus = Active)
            }

            LifecycleStart -> {
                currentViewState.copy(lifecycleActive = true)
            }

            is LifecycleStop -> {
                // Once playback has ended, the player and status are kept so the ended state
                // survives a stop; otherwise the player reference is dropped and the status resets
                // to Idle.
                if (currentViewState.playerStatus == PlayerStatus.PlaybackEnded) currentViewState.copy(lifecycleActive = false)
                else currentViewState.copy(lifecycleActive = false, mediaPlayer = null, playerStatus = Idle)
            }

            is PlayerException -> {
                currentViewState.copy(playerStatus = PlayerStatus.Error(result.playerErrorType, result.code))
            }

            TogglePresentationMode -> {
                // While settings are displayed the answer is always PRESENTATION; otherwise
                // UNKNOWN and PRESENTATION both become NON_PRESENTATION, and NON_PRESENTATION
                // becomes PRESENTATION.
                val state = if (currentViewState.settings.settingsDisplayed) PRESENTATION
                else when (currentViewState.displayState) {
                    UNKNOWN -> NON_PRESENTATION
                    NON_PRESENTATION -> PRESENTATION
                    PRESENTATION -> NON_PRESENTATION
                }
                currentViewState.copy(displayState = state)
            }

            is MetadataUpdate -> {
                // The metadata is replaced as a whole, so a bookmark state set earlier is
                // overwritten by the result's; for example, meteringShow true, not dismissed, with
                // an inline origin still gives show false.
                currentViewState.copy(
                    contentMetadata = ContentMetadata(
                        title = result.title,
                        tags = result.tags,
                        thumbnailUrl = result.thumbnailUrl,
                        canonicalUrl = result.canonicalUrl,
                        bookmarkState = result.bookmarkState
                    ),
                    metering = currentViewState.metering.copy(
                        // Metering is only shown in fullscreen and only if it hasn't been dismissed
                        show = result.meteringShow && !currentViewState.metering.dismissed &&
                            currentViewState.origin == VideoPlayerOrigin.FULLSCREEN,
                        message = result.meteringMessage,
                        remaining = result.meterRemaining
                    )
                )
            }

            PlaybackEnded -> {
                currentViewState.copy(playerStatus = PlayerStatus.PlaybackEnded)
            }

            DismissMetering -> {
                // Setting dismissed keeps later MetadataUpdate results from showing metering
                // again, because their show value requires dismissed to be false.
                currentViewState.copy(
                    metering = currentViewState.metering.copy(show = false, dismissed = true)
                )
            }

            Bookmarked -> bookmarkState(currentViewState, BookmarkState.BOOKMARKED)
            NotBookmarked -> bookmarkState(currentViewState, BookmarkState.NOT_BOOKMARKED)
            BookmarkProcessing -> bookmarkState(currentViewState, BookmarkState.PROCESSING)

            Share -> currentViewState

            Retry -> {
                currentViewState.copy(playerStatus = Idle)
            }

            is RetryFromPaywall -> {
                // The player is reset to Idle only when retryPlayer is set, while metering is
                // always hidden and marked dismissed, as with DismissMetering.
                currentViewState.copy(
                    playerStatus = if (result.retryPlayer) Idle else currentViewState.playerStatus,
                    metering = currentViewState.metering.copy(
                        show = false,
                        dismissed = true
                    )
                )
            }

            Replay -> {
                currentViewState.copy(playerStatus = Active)
            }

            is ToggleSettings -> {
                currentViewState.copy(
                    settings = Settings(result.visible, result.audioTrack, result.textTrack)
                )
            }

            is ToggleSnowman -> {
                // The Snowman value is rebuilt from the visible flag alone rather than copied from
                // the current one.
                currentViewState.copy(snowman = Snowman(snowmanViewDisplayed = result.visible))
            }

            is ShowNextEpisode -> {
                currentViewState.copy(nextEpisodeDisplayed = result.visible)
            }

            is CloseNextEpisode -> {
                // Only shouldDisplayNextEpisode is cleared; nextEpisodeDisplayed keeps its value.
                currentViewState.copy(shouldDisplayNextEpisode = false)
            }

            is SwitchNextEpisode -> {
                currentViewState.copy(switchNextEpisode = result.switch)
            }
        }
    }

    /**
     * Gives PRESENTATION only for a fullscreen origin with the config flag set; a fullscreen
     * origin with the flag off gives NON_PRESENTATION, and UNKNOWN is never produced here.
     */
    private fun videoPlayerDisplayState(result: Initialize) = if (result.videoPlayerOrigin == VideoPlayerOrigin.FULLSCREEN &&
        videoPlayerPrismConfig.fullScreenPresentationModeOnly
    ) {
        PRESENTATION
    } else NON_PRESENTATION

    /**
     * Changes only the bookmark field of the existing metadata, so the title, tags and URLs are
     * kept.
     */
    private fun bookmarkState(viewState: VideoPlayerViewState, bookmarkState: BookmarkState) =
        viewState.copy(contentMetadata = viewState.contentMetadata.copy(bookmarkState = bookmarkState))

}
