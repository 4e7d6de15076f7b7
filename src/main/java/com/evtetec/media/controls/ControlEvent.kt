/*
 * Defines the closed set of events that player controls emit; because the class is sealed, a when
 * over a ControlEvent can be exhaustive without an else branch. Events without data are singleton
 * objects compared by identity, while events carrying state are data classes compared by value.
 */
package com.evtetec.media.controls

import com.evtetec.media.common.error.MediaException

sealed class ControlEvent {
    object Rewind : ControlEvent()
    object FastForward : ControlEvent()
    /**
     * fromUser defaults to false, so Pause() equals Pause(false); callers must pass true to mark a
     * user action.
     */
    data class Pause(val fromUser: Boolean = false) : ControlEvent()
    data class Play(val fromUser: Boolean = false) : ControlEvent()
    object Replay : ControlEvent()
    object Retry: ControlEvent()
    object Exit : ControlEvent()
    object Buffering : ControlEvent()
    object Seeking : ControlEvent()
    object StartSeeking : ControlEvent()
    object StopSeeking : ControlEvent()
    /**
     * Carries only a position, unlike PlayPosition, which also carries a duration.
     */
    data class PlayPositionCast(val position: Int) : ControlEvent()
    data class PlayPosition(val position: Int, val duration: Int) : ControlEvent()
    object Share : ControlEvent()
    object PlaybackEnded: ControlEvent()
    data class ToggleSettings(val visible: Boolean) : ControlEvent()
    data class ToggleSnowman(val visible: Boolean) : ControlEvent()
    data class ShowNextEpisode(val visible: Boolean) : ControlEvent()
    data class SwitchNextEpisode(val switch: Boolean) : ControlEvent()
    data class CloseNextEpisode(val visible: Boolean) : ControlEvent()
    data class PlayerException(val mediaException: MediaException): ControlEvent()
    object ToggleControls : ControlEvent()
    data class TogglePresentationMode(val activated: Boolean) : ControlEvent()
    data class ClosedCaptionChanged(val activated: Boolean) : ControlEvent()
    data class AdPlayback(val adPlaying: Boolean) : ControlEvent()
    data class Bookmark(val bookmarked: Boolean) : ControlEvent()
}
