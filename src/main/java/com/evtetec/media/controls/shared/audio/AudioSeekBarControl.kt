/*
 * Shows a seek bar with elapsed and remaining time labels for audio playback and lets the user
 * drive the player by dragging it. The bind method sets the bar's maximum to the player's duration
 * and copies position and buffering updates into the bar. Touch callbacks become SeekEvent values
 * on a PublishSubject, so a drag pauses the player, seeks on each touch-driven change and resumes
 * only if playback was running when the drag began. All subscriptions are added to the composite
 * disposable inherited from PlayerView.
 */
package com.evtetec.media.controls.shared.audio

import android.widget.SeekBar
import android.widget.TextView
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.log.DevLog
import com.evtetec.media.controls.PlayerView
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar
import com.evtetec.media.utils.TimeFormat
import com.evtetec.media.utils.stringForTime
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class AudioSeekBarControl(
    private val seekBar: ExpandableTravelSeekBar,
    private val currentTime: TextView,
    private val remainingTime: TextView
) : PlayerView(), ExpandableTravelSeekBar.TimeIndicatorListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Touch events sent before bind subscribes are dropped, since a PublishSubject does not buffer
     * them.
     */
    private val seekBarTouchSubject: PublishSubject<SeekEvent> = PublishSubject.create<SeekEvent>()
    /**
     * Written on StartSeeking and read on StopSeeking, so a drag restores the playback state it
     * interrupted.
     */
    private var playingBeforeSeek: Boolean = false

    init {
        seekBar.apply {
            setTimeIndicatorListener(this@AudioSeekBarControl)
            setOnSeekBarChangeListener(this@AudioSeekBarControl)
        }
    }

    override fun show() {
        seekBar.show()
        currentTime.show()
        remainingTime.show()
    }

    override fun hide() {
        seekBar.hide()
        currentTime.hide()
        remainingTime.hide()
    }

    override fun bind(player: MediaPlayer) {
        // Read once at bind; updateTotal subtracts from this maximum to get the remaining time.
        seekBar.max = player.duration

        player.positionUpdatedObservable()
            .subscribe({ progress -> seekBar.progress = progress }, { DevLog.error(it) })
            .also { addToCompositeDisposable(it) }

        player.bufferingUpdateObservable()
            .subscribe({ percentage -> seekBar.setSecondaryProgressPercentage(percentage) }, { DevLog.error(it) })
            .also { addToCompositeDisposable(it) }

        // while the user drags the seek bar the player is paused,
        // and it resumes when the drag ends if it was playing before
        seekBarTouchSubject
            .subscribeBy(
                onNext = { event ->
                    when (event) {
                        is SeekEvent.Seeking -> player.seekTo(event.position)
                        is SeekEvent.StartSeeking -> {
                            // Must be read before pause, or it would always report false and
                            // playback would never resume.
                            playingBeforeSeek = player.playing
                            player.pause()
                        }
                        is SeekEvent.StopSeeking -> if (playingBeforeSeek) player.start()
                    }
                },
                onError = { DevLog.error(it) })
            .also { addToCompositeDisposable(it) }
    }

    override fun updateCurrent(currentTimeMs: Int) {
        currentTime.text = stringForTime(currentTimeMs, TimeFormat.NoTrailingZero)
    }

    override fun updateTotal(currentTimeMs: Int) {
        // With a maximum of 180000 and 45000 elapsed, 135000 is formatted as the remaining time.
        val secondsToGo = seekBar.max - currentTimeMs
        remainingTime.text = stringForTime(secondsToGo, TimeFormat.NoTrailingZero)
    }

    override fun onProgressChanged(seekBar: SeekBar?, position: Int, changedFromTouch: Boolean) {
        // Setting progress from position updates also fires this callback with changedFromTouch
        // false, so filtering it out keeps the player's own position from being fed back as a
        // seek.
        if (changedFromTouch) {
            seekBarTouchSubject.onNext(SeekEvent.Seeking(position))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { seekBarTouchSubject.onNext(SeekEvent.StartSeeking) }

    override fun onStopTrackingTouch(seekBar: SeekBar) { seekBarTouchSubject.onNext(SeekEvent.StopSeeking) }
}
