/*
 * Connects a video seek bar and its time labels to a MediaPlayer. bind pushes the duration,
 * position updates and buffering updates into the bar, and turns user drags into pause, seek and
 * resume calls on the player. The bar's touch callbacks feed one PublishSubject, which is exposed
 * as ControlEvents and is also subscribed to for seeking when the controls are fully enabled. An
 * ad break start disables the bar, and an unlock re-enables it with refreshed markers. streamType,
 * read in bind, decides whether show and hide toggle the live views or the time labels.
 */
package com.evtetec.media.controls.shared.video

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.ads.AdsManager
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.log.DevLog
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar
import com.evtetec.media.utils.TimeFormat
import com.evtetec.media.utils.stringForTime
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class VideoSeekBarControl(
    private val seekBar: ExpandableTravelSeekBar,
    private val currentTime: TextView,
    private val remainingTime: TextView,
    private val liveIndicator: ImageView,
    private val liveText: TextView
) : PlayerControlView(), SeekBar.OnSeekBarChangeListener, ExpandableTravelSeekBar.TimeIndicatorListener {

    /**
     * Captured at StartSeeking so that StopSeeking resumes playback only if it was running, and a
     * paused video stays paused after a drag.
     */
    private var playingBeforeSeek: Boolean = false

    /**
     * Single source for seek gestures. The events stream and bindSeekEvents both subscribe to it,
     * so each gesture reaches both.
     */
    private val seekBarTouchSubject = PublishSubject.create<SeekEvent>()

    /**
     * ON_DEMAND is assumed until bind reads the player's configuration, so show before bind
     * toggles the time labels.
     */
    private var streamType = VideoPlayerStreamType.ON_DEMAND

    init {
        seekBar.setTimeIndicatorListener(this)
        seekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * The Seeking position is dropped here, so outside listeners learn only that a seek is under
     * way, not where it is.
     */
    private val events: Observable<ControlEvent> = seekBarTouchSubject.map {
        val controlEvent: ControlEvent
        controlEvent = when (it) {
            SeekEvent.StartSeeking -> ControlEvent.StartSeeking
            is SeekEvent.Seeking -> ControlEvent.Seeking
            SeekEvent.StopSeeking -> ControlEvent.StopSeeking
        }
        return@map controlEvent
    }.hide()

    override fun getEvents(): Observable<ControlEvent> = events

    override fun show() {
        seekBar.show()

        when (streamType) {
            VideoPlayerStreamType.LIVE -> {
                liveIndicator.show()
                liveText.show()
            }
            else -> {
                currentTime.show()
                remainingTime.show()
            }
        }
    }

    override fun hide() {
        seekBar.hide()

        when (streamType) {
            VideoPlayerStreamType.LIVE -> {
                liveIndicator.hide()
                liveText.hide()
            }
            else -> {
                currentTime.hide()
                remainingTime.hide()
            }
        }
    }

    override fun bind(player: MediaPlayer) {
        // updateTotal measures remaining time against this max.
        seekBar.max = player.duration
        streamType = player.playerUiConfiguration.streamType

        addToCompositeDisposable(player.positionUpdatedObservable()
            .subscribe({
                seekBar.progress = it
            }, {
                DevLog.error(it)
            }))

        addToCompositeDisposable(player.bufferingUpdateObservable()
            .subscribe({
                seekBar.setSecondaryProgressPercentage(it)
            }, {
                DevLog.error(it)
            }))

        // Only with ALL controls do drags reach the player. Otherwise touches still emit
        // ControlEvents but never seek.
        if (player.playerUiConfiguration.controlConfiguration == ControlConfiguration.ALL) {
            bindSeekEvents(player)
        }
        // Ad handling is bound whatever the control configuration is. If adsManager is null,
        // nothing is subscribed and setAdMarkers receives null.
        bindAdEvents(player.adsManager, player.duration)
        seekBar.setAdMarkers(player.adsManager?.retrieveAdMarkers(player.duration))
    }

    private fun bindAdEvents(adsManager: AdsManager?, duration: Int) {
        adsManager?.apply {
            adBreakUnlockedObservable()
                .subscribe({
                    seekBar.setAdMarkers(adsManager.retrieveAdMarkers(duration))
                    seekBar.enableSeekBar()
                }, {
                    DevLog.error(it)
                })?.also {
                    addToCompositeDisposable(it)
                }

            adBreakStartedObservable()
                .subscribe({
                    seekBar.disableSeekBar()
                }, {
                    DevLog.error(it)
                })?.also {
                    addToCompositeDisposable(it)
                }
        }
    }

    private fun bindSeekEvents(player: MediaPlayer) {

        addToCompositeDisposable(seekBarTouchSubject.subscribeBy(
            onError = {
                DevLog.error(it)
            },
            onNext = {
                when (it) {
                    SeekEvent.StartSeeking -> {
                        // Read before pause() so that the flag reflects the user's playback and
                        // not the pause issued here.
                        playingBeforeSeek = player.playing
                        player.pause()
                        player.seekStarted()
                    }
                    is SeekEvent.Seeking -> {
                        // Each move seeks at once, so one drag issues many seekTo calls.
                        player.seekTo(it.position)
                    }
                    SeekEvent.StopSeeking -> {
                        player.seekCompleted()
                        if (playingBeforeSeek) {
                            player.start()
                        }
                    }
                }
            }
        ))
    }

    override fun updateCurrent(currentTimeMs: Int) {
        currentTime.text = stringForTime(currentTimeMs, TimeFormat.NoTrailingZero)
    }

    override fun updateTotal(currentTimeMs: Int) {
        // Counts down from the bar's max, for example max 90000 with current 30000 leaves 60000.
        val remainingMs = seekBar.max - currentTimeMs
        remainingTime.text = stringForTime(remainingMs, TimeFormat.NoTrailingZero)
    }

    override fun onProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean) {
        // Programmatic changes, such as position updates set in bind, are skipped so that they
        // don't loop back as seeks.
        if (fromUser) {
            seekBarTouchSubject.onNext(SeekEvent.Seeking(position))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBarTouchSubject.onNext(SeekEvent.StartSeeking)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        seekBarTouchSubject.onNext(SeekEvent.StopSeeking)
    }
}
