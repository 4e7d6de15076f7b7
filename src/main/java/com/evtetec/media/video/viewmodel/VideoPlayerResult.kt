/*
 * Defines the closed set of outcomes that the video player's MVI flow can emit, each one an
 * MviResult. Outcomes without data are singleton objects, and outcomes with data are data classes
 * compared by value. Because the type is sealed, a `when` over it can be exhaustive without an
 * else branch.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.media.player.PlayerErrorType
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.mvi.MviResult

/**
 * Adding a subclass breaks every exhaustive `when` over this type until that `when` handles the
 * new case.
 */
sealed class VideoPlayerResult : MviResult {
	object NoOp : VideoPlayerResult()
	object NoOpFromPaywall : VideoPlayerResult()
	data class Initialize(val videoId: String, val videoPlayerOrigin: VideoPlayerOrigin, val nextEpisode: Boolean) : VideoPlayerResult()
	object LifecycleStart : VideoPlayerResult()
	object LifecycleStop : VideoPlayerResult()
	data class AdPlayback(val isPlaying: Boolean) : VideoPlayerResult()
	object PlaybackEnded : VideoPlayerResult()
	data class CloseNextEpisode(val visible: Boolean) : VideoPlayerResult()
	data class SwitchNextEpisode(val switch: Boolean) : VideoPlayerResult()
	data class ShowNextEpisode(val visible: Boolean) : VideoPlayerResult()
	data class RetryFromPaywall(val retryPlayer: Boolean) : VideoPlayerResult()
	object Replay : VideoPlayerResult()
	object PreparingMediaPlayer : VideoPlayerResult()
	data class PreparedMediaPlayer(val mediaPlayer: MediaPlayer, val playWhenReady: Boolean) : VideoPlayerResult()
	object Reinitialize : VideoPlayerResult()
	object PlayContent : VideoPlayerResult()
	data class ClosedCaptionChanged(val activated: Boolean) : VideoPlayerResult()
	data class PlayerException(val playerErrorType: PlayerErrorType, val code: String) : VideoPlayerResult()
	object BookmarkProcessing : VideoPlayerResult()
	object Bookmarked : VideoPlayerResult()
	object NotBookmarked : VideoPlayerResult()
	object Share : VideoPlayerResult()
	object TriggerGenericPaywall : VideoPlayerResult()
	object Retry : VideoPlayerResult()
	object PausePlayback : VideoPlayerResult()
	object PausePlaybackOthers : VideoPlayerResult()
	object TogglePresentationMode : VideoPlayerResult()
	/**
	 * audioTrack and textTrack are nullable, so a result may carry no selected track.
	 */
	data class ToggleSettings(val visible: Boolean, val wasPresentation: Boolean, val audioTrack: String?, val textTrack: String?) : VideoPlayerResult()
	data class ToggleSnowman(val visible: Boolean) : VideoPlayerResult()
	/**
	 * canonicalUrl has no default but comes after parameters that do, so a caller skipping those
	 * must name it: MetadataUpdate("t", "tags", "url", canonicalUrl = null) gives a NOT_AVAILABLE
	 * bookmark, hidden metering, an empty message and a null meterRemaining.
	 */
	data class MetadataUpdate(
		val title: String,
		val tags: String,
		val thumbnailUrl: String,
		val bookmarkState: BookmarkState = BookmarkState.NOT_AVAILABLE,
		val meteringShow: Boolean = false,
		val meteringMessage: CharSequence = "",
		val meterRemaining: Int? = null,
		val canonicalUrl: String?,
	) : VideoPlayerResult()
	object DismissMetering : VideoPlayerResult()
}
