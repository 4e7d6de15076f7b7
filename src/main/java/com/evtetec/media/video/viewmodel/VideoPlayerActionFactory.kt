/*
 * Translates each view intent into its matching view-model action, one to one, with no side
 * effects and no state. The result factory then turns these actions into observable results. Most
 * branches copy the intent's fields across unchanged. The exceptions are the two audio intents,
 * which collapse into one parameterised action, and a few is-matched intents that map to actions
 * carrying no data.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.video.view.VideoPlayerIntent
import com.evtetec.mvi.MviActionFactory

class VideoPlayerActionFactory : MviActionFactory<VideoPlayerIntent, VideoPlayerAction> {
    /**
     * The when is used as an expression with no else branch, so it must cover every intent
     * subtype. Adding a new intent without a branch here stops compilation.
     */
    override fun create(intent: VideoPlayerIntent) = when (intent) {
        // Singleton intents are matched by equality. Data-carrying ones are matched with is, which
        // smart-casts intent so that its fields can be read in the branch.
        VideoPlayerIntent.NoOp -> VideoPlayerAction.NoOp
        is VideoPlayerIntent.Initialize ->
            VideoPlayerAction.Initialize(intent.videoId,
                intent.videoContainerId,
                intent.videoPlayerOrigin,
                intent.videoType,
                intent.videoParams,
                intent.nextEpisode)
        is VideoPlayerIntent.ClosedCaptionChanged ->
            VideoPlayerAction.ClosedCaptionChanged(intent.activated)
        VideoPlayerIntent.Retry ->
            VideoPlayerAction.Retry
        VideoPlayerIntent.Replay ->
            VideoPlayerAction.Replay
        VideoPlayerIntent.Reinitialize ->
            VideoPlayerAction.Reinitialize
        is VideoPlayerIntent.StartPlayback ->
            VideoPlayerAction.StartPlayback(intent.videoId)
        is VideoPlayerIntent.PlayContent ->
            VideoPlayerAction.PlayContent
        VideoPlayerIntent.LifecycleStart -> VideoPlayerAction.LifecycleStart
        VideoPlayerIntent.LifecycleStop -> VideoPlayerAction.LifecycleStop
        VideoPlayerIntent.LifecyclePause -> VideoPlayerAction.LifecyclePause
        is VideoPlayerIntent.PlayerException -> VideoPlayerAction.PlayerException(intent.mediaException)
        VideoPlayerIntent.TogglePresentationMode -> VideoPlayerAction.TogglePresentationMode
        VideoPlayerIntent.PausePlayback -> VideoPlayerAction.PausePlayback
        VideoPlayerIntent.PlaybackEnded -> VideoPlayerAction.PlaybackEnded
        VideoPlayerIntent.NoOpFromPaywall -> VideoPlayerAction.NoOpFromPaywall
        VideoPlayerIntent.RetryFromPaywall -> VideoPlayerAction.RetryFromPaywall
        // DimAudio and FullAudio both become AdjustAudio and differ only in level. The result
        // factory passes this level to setVolume for both channels, so 0.2f lowers playback to a
        // fifth of full volume and 1.0f restores it.
        VideoPlayerIntent.DimAudio -> VideoPlayerAction.AdjustAudio(0.2f)
        VideoPlayerIntent.FullAudio -> VideoPlayerAction.AdjustAudio(1.0f)
        VideoPlayerIntent.TriggerGenericPaywall -> VideoPlayerAction.TriggerGenericPaywall
        VideoPlayerIntent.DismissMetering -> VideoPlayerAction.DismissMetering
        VideoPlayerIntent.PausePlaybackOthers -> VideoPlayerAction.PausePlaybackOthers
        is VideoPlayerIntent.Bookmark -> VideoPlayerAction.Bookmark
        is VideoPlayerIntent.DeleteBookmark -> VideoPlayerAction.DeleteBookmark
        VideoPlayerIntent.Share -> VideoPlayerAction.Share
        is VideoPlayerIntent.ToggleSettings -> VideoPlayerAction.ToggleSettings(intent.visible,
            intent.wasPresentation)
        is VideoPlayerIntent.ToggleSnowman -> VideoPlayerAction.ToggleSnowman(intent.visible)
        is VideoPlayerIntent.ShowNextEpisode -> VideoPlayerAction.ShowNextEpisode(intent.visible)
        is VideoPlayerIntent.CloseNextEpisode -> VideoPlayerAction.CloseNextEpisode(intent.visible)
        is VideoPlayerIntent.SwitchNextEpisode -> VideoPlayerAction.SwitchNextEpisode(intent.switch)
        is VideoPlayerIntent.AdPlayback -> VideoPlayerAction.AdPlayback(intent.isPlaying)
    }
}
