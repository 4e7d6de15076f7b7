/*
 * Turns taps on the replay icon into a Replay control event, and once bound, emits Exit each time
 * the player's completion observable fires; show and hide leave the icon untouched.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

class ReplayControl(private val replayIcon: View) : PlayerControlView() {

    init {
        // This is subscribed at construction, so taps emit Replay even before bind is called.
        addToCompositeDisposable(replayIcon.clicks().subscribe { controlEventSubject.onNext(ControlEvent.Replay) })
    }

    override fun show() {
        // no-op
    }

    override fun hide() {
        // no-op
    }

    override fun bind(player: MediaPlayer) {
        addToCompositeDisposable(
            player.completionObservable()
                .subscribe { controlEventSubject.onNext(ControlEvent.Exit) }
        )
    }

}
