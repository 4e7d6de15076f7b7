package com.evtetec.dtci.media.player

import android.view.SurfaceHolder
import android.view.View
import android.view.accessibility.CaptioningManager
import com.evtetec.dtci.media.player.ads.AdsManager
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.dtci.media.player.event.StallingEvent
import com.evtetec.dtci.media.player.model.Metadata
import com.evtetec.dtci.media.player.model.PlayerUiConfiguration
import com.evtetec.dtci.media.player.tracks.TrackManager
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Positions and seek targets are Int milliseconds, so the largest position that fits is
 * Int.MAX_VALUE ms, about 24.8 days. Default arguments declared here hold for every
 * implementation, because overriding members cannot redeclare them. The defaults of seekStarted
 * and seekCompleted are evaluated on each call, so leaving out the argument reports
 * currentPosition() at that moment, not a value fixed earlier. errorObservable includes only
 * errors at or above Severity.FAILURE unless a lower threshold is passed.
 * positionUpdatedObservable and currentPosition default to milliseconds; a caller passing another
 * TimeUnit also gets its Int results in that unit. Callers that only hold a nullable player can
 * use pauseIfPlaying rather than checking playing themselves.
 */
interface MediaPlayer {

    /**
     * Flag indicating if the player supports pausing.
     */
    val canPause: Boolean

    /**
     * Returns the duration of the media playback.
     */
    val duration: Int

    /**
     * Returns the config for the the UI components of the player.
     */
    val playerUiConfiguration: PlayerUiConfiguration

    /**
     * Returns the current playback state of the player.
     */
    val currentPlaybackStatus: PlaybackStatus

    /**
     * Returns the manager responsible for ad playback.
     */
    val adsManager: AdsManager?

    /**
     * Returns the manager responsible for alternative audio and subtitle tracks.
     */
    val trackManager: TrackManager?

    /**
     * Flag indicating if the player is actively playing.
     */
    val playing: Boolean

    /**
     * Prepares the player for playback.
     */
    fun prepare(): Single<MediaPlayer>

    /**
     * Starts the player.
     */
    fun start()

    /**
     * Stops the player.
     */
    fun stop()

    /**
     * Pauses the player.
     */
    fun pause()

    /**
     * Sets the playback to the given position.
     * @param msec Position to set in milliseconds.
     */
    fun seekTo(msec: Int)

    /**
     * Observable stream that emits the status of a seek request as a [Completable].
     * @param msec Position to set in milliseconds.
     */
    fun seekToCompletable(msec: Int): Completable

    /**
     * Set playback to the start position. Note this is a one-time use method and really only
     * intended to be used during player initialization.
     *
     * @param msec starting position in milliseconds.
     */
    fun startPosition(msec: Int)

    /**
     * Releases the player.
     */
    fun release()

    /**
     * Sets the surface on which to render the player.
     * @param surfaceHolder Surface on which to render.
     */
    fun setDisplay(surfaceHolder: SurfaceHolder?)

    /**
     * Sets the player volume.
     *
     * @param left Volume value for the left channel.
     * @param right Volume value for the right channel.
     */
    fun setVolume(left: Float, right: Float)

    /**
     * Sets the style of the closed captions.
     * @param style The captions style to set.
     * @param textSize The text size of the captions. Not used by all players.
     */
    fun setCaptionStyle(style: CaptioningManager.CaptionStyle?, textSize: Int)

    /**
     * Enables/Disables the closed captions.
     */
    fun setCaptionsEnabled(shouldEnable: Boolean)

    /**
     * Flag indicating if closed captions are available.
     */
    fun hasCaptions(): Boolean

    /**
     * Place holder for the closed captions to reside.
     */
    fun setCaptionLayout(layout: View)

    /**
     * Observable stream that emits the [PlaybackStatus] of the player.
     */
    fun playbackStatusObservable(): Observable<PlaybackStatus>

    /**
     * Observable stream that emits the playback position.
     * @param updateFrequency How often the position updates in ms.
     */
    fun positionUpdatedObservable(updateFrequency: Long = POSITION_UPDATE_FREQUENCY, timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Observable<Int>

    /**
     * Returns the current playback position.
     */
    fun currentPosition(timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Int

    /**
     * Observable stream that emits when playback has switched to a new content item.
     */
    fun contentChangedObservable(): Observable<Metadata>

    /**
     * Observable stream that emits if/when stalling begins or ends.
     */
    fun stallingObservable(): Observable<StallingEvent>

    /**
     * Observable stream that emits playback errors.
     * @param severityThreshold The severity threshold to include in the error stream.
     */
    fun errorObservable(severityThreshold: Severity = Severity.FAILURE): Observable<MediaException>

    /**
     * Notifies the player that a seek has started.
     */
    // Consider re-expressing seek support in terms of rx calls in the future
    fun seekStarted(seekToMilli: Int = currentPosition())

    /**
     * Notifies the player that a seek has completed.
     */
    // Consider re-expressing seek support in terms of rx calls in the future
    fun seekCompleted(seekedMilli: Int = currentPosition())

    /**
     * Observable stream that emits when playback completes.
     */
    fun completionObservable(): Observable<MediaPlayer>

    /**
     * Observable stream that emits the stream quality when it changes.
     */
    fun streamQualityObservable(unit: Bitrate = Bitrate.BPS): Observable<Long>

    /**
     * Observable stream that emits when media is buffering.
     * @return Current buffering percentage
     */
    fun bufferingUpdateObservable(): Observable<Int>

    /**
     * Places media in focus or out of focus.
     * @param inFocus True when the player gains focus, otherwise false.
     */
    fun focusChanged(inFocus: Boolean)

    companion object {
        // Default interval for positionUpdatedObservable in milliseconds. 200 ms gives five
        // position updates per second.
        const val POSITION_UPDATE_FREQUENCY = 200L
    }
}
