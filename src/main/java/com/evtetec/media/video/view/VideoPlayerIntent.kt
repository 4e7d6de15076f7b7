/*
 * Defines the closed set of intents that the video player view sends to its MVI model. These cover
 * user actions, lifecycle events and player callbacks. Intents without data are singleton objects,
 * and those that carry data are data classes, so two equal payloads compare equal. Because the
 * class is sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.evtetec.media.video.view

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.mvi.MviIntent

sealed class VideoPlayerIntent : MviIntent {
  /**
   * Carries what a player session starts from: the ids, where the player was opened from, the
   * video type, free-form parameters whose values may be null, and whether a next episode applies.
   */
  data class Initialize(
    val videoId: String,
    val videoContainerId: String,
    val videoPlayerOrigin: VideoPlayerOrigin,
    val videoType: String,
    val videoParams: Map<String, Any?>,
    val nextEpisode: Boolean
  ) : VideoPlayerIntent()
  object Reinitialize: VideoPlayerIntent()
  object PlayContent : VideoPlayerIntent()
  object Retry : VideoPlayerIntent()
  object RetryFromPaywall : VideoPlayerIntent()
  object Share : VideoPlayerIntent()
  object NoOp : VideoPlayerIntent()
  object NoOpFromPaywall : VideoPlayerIntent()
  object DimAudio : VideoPlayerIntent()
  object FullAudio : VideoPlayerIntent()
  object DeleteBookmark : VideoPlayerIntent()
  object LifecycleStart : VideoPlayerIntent()
  object LifecycleStop : VideoPlayerIntent()
  object LifecyclePause : VideoPlayerIntent()
  object TriggerGenericPaywall : VideoPlayerIntent()
  object Bookmark : VideoPlayerIntent()
  object Replay : VideoPlayerIntent()
  object PausePlayback : VideoPlayerIntent()
  object PausePlaybackOthers : VideoPlayerIntent()
  object DismissMetering : VideoPlayerIntent()
  object PlaybackEnded : VideoPlayerIntent()
  object TogglePresentationMode : VideoPlayerIntent()
  data class AdPlayback(val isPlaying: Boolean): VideoPlayerIntent()
  /**
   * The view fills wasPresentation from whether presentation mode was active when the toggle
   * arrived.
   */
  data class ToggleSettings(val visible: Boolean, val wasPresentation: Boolean) : VideoPlayerIntent()
  data class PlayerException(val mediaException: MediaException) : VideoPlayerIntent()
  data class StartPlayback(val videoId: String) : VideoPlayerIntent()
  data class CloseNextEpisode(val visible: Boolean) : VideoPlayerIntent()
  data class ShowNextEpisode(val visible: Boolean) : VideoPlayerIntent()
  data class SwitchNextEpisode(val switch: Boolean) : VideoPlayerIntent()
  /**
   * Defaults to captions off when built without an argument.
   */
  data class ClosedCaptionChanged(val activated: Boolean = false) : VideoPlayerIntent()
  data class ToggleSnowman(val visible: Boolean) : VideoPlayerIntent()
}
