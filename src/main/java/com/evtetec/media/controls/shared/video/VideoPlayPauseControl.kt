/*
 * Drives a play/pause image from the player's status and from clicks, and republishes both as
 * ControlEvent values. The status stream starts with the current status, so the button is correct
 * as soon as bind runs. Buffering hides the button until the next PAUSED or PLAYING clears the
 * flag, and controlsShowing lets that status bring the button back only while the controls are
 * visible. Other statuses are ignored.
 */
package com.evtetec.media.controls.shared.video

import android.widget.ImageView
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.log.DevLog
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.subscribeBy

class VideoPlayPauseControl(private val playPauseView: ImageView) : PlayerControlView() {

    /**
     * Remembers the last show or hide call, so a status arriving after buffering restores the
     * button only while the controls are visible.
     */
    private var controlsShowing = false
    private var buffering = false

    override fun show() {
        // During buffering, show records that the controls are visible but keeps the button
        // hidden.
        if (!buffering) {
            playPauseView.show()
        }
        controlsShowing = true
    }

    override fun hide() {
        playPauseView.hide()
        controlsShowing = false
    }

    override fun bind(player: MediaPlayer) {
        connectToPlaybackStatusObservable(player)
        connectToPlayPauseButtonClicks(player)
    }

    private fun connectToPlaybackStatusObservable(player: MediaPlayer) {
        player.playbackStatusObservable()
            .startWith(player.currentPlaybackStatus)
            .subscribeBy(
                onNext = { status ->
                    when (status) {
                        PlaybackStatus.PAUSED -> {
                            setPlayPauseState(isPlaying = false)
                            // A fromUser value of false marks events that come from the player's
                            // status, not from a click.
                            controlEventSubject.onNext(ControlEvent.Pause(fromUser = false))
                        }
                        PlaybackStatus.PLAYING -> {
                            setPlayPauseState(isPlaying = true)
                            controlEventSubject.onNext(ControlEvent.Play(fromUser = false))
                        }
                        PlaybackStatus.BUFFERING -> {
                            buffering = true
                            playPauseView.hide()
                            controlEventSubject.onNext(ControlEvent.Buffering)
                        }
                        else -> {}
                    }
                },
                onError = { DevLog.error(it) }
            ).also { addToCompositeDisposable(it) }
    }

    private fun connectToPlayPauseButtonClicks(player: MediaPlayer) {
        playPauseView.clicks()
            .subscribeBy(
                onNext = {
                    if (playPauseView.isActivated) {
                        // The activated state is only changed by setPlayPauseState, so a click
                        // leaves the icon as it is until the player reports the new status.
                        player.pause()
                        controlEventSubject.onNext(ControlEvent.Pause(fromUser = true))
                    } else {
                        player.start()
                        controlEventSubject.onNext(ControlEvent.Play(fromUser = true))
                    }
                },
                onError = { }
            ).also { addToCompositeDisposable(it) }
    }

    private fun setPlayPauseState(isPlaying: Boolean) {
        playPauseView.isActivated = isPlaying
        buffering = false
        // When buffering ends while the controls are visible, calling show here brings the button
        // back, because the flag was just cleared.
        if (controlsShowing) {
            show()
        }
    }
}
