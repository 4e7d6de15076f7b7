/*
 * Drives an audio play/pause button from the player's playback status and turns taps into start or
 * pause calls. The icon's activated flag is the shared state. Status updates write it, and the
 * click handler reads it to choose which call to make. Nothing is subscribed until bind runs.
 */
package com.evtetec.media.controls.shared.audio

import android.view.View
import android.widget.ImageView
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.log.DevLog
import com.evtetec.media.controls.PlayerView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.rxkotlin.subscribeBy

class AudioPlayPauseControl(
    private val playPauseView: View,
    private val playPauseIcon: ImageView,
) : PlayerView() {

    override fun show() {
        playPauseIcon.show()
    }

    override fun hide() {
        playPauseIcon.hide()
    }

    override fun bind(player: MediaPlayer) {
        connectToPlaybackStatusObservable(player)
        connectToPlayPauseButtonClicks(player)
    }

    private fun connectToPlaybackStatusObservable(player: MediaPlayer) {
        // Prepending the current status sets the icon right away instead of waiting for the next
        // change; stream errors are only logged.
        player
            .playbackStatusObservable()
            .startWith(player.currentPlaybackStatus)
            .subscribeBy(onError = {
                DevLog.error(it)
            }, onNext = {
                when (it) {
                    // For example, after PAUSED the flag is false, so the next tap calls start().
                    PlaybackStatus.PAUSED,
                    PlaybackStatus.SEEKING,
                    PlaybackStatus.ENDED -> {
                        setPlayPauseState(false)
                        show()
                    }
                    PlaybackStatus.PLAYING -> {
                        setPlayPauseState(true)
                        show()
                    }
                    // These statuses hide the icon without touching the flag; any other status
                    // changes nothing.
                    PlaybackStatus.UNKNOWN,
                    PlaybackStatus.READY,
                    PlaybackStatus.FAILED,
                    PlaybackStatus.BUFFERING -> hide()
                    else -> Unit
                }
            }).also(::addToCompositeDisposable)
    }

    private fun connectToPlayPauseButtonClicks(player: MediaPlayer) {
        playPauseView
            .clicks()
            .subscribeBy(onError = {
                // no-op
            }, onNext = {
                if (playPauseIcon.isActivated) {
                    // The flag is true only when PLAYING was the last status to set it, so the tap
                    // pauses.
                    player.pause()
                } else {
                    player.start()
                }
            }).also(::addToCompositeDisposable)
    }

    private fun setPlayPauseState(isPlaying: Boolean) {
        playPauseIcon.isActivated = isPlaying
    }
}
