/*
 * Maps taps on the snowman icon to ToggleSnowman(true) and taps on its close icon to
 * ToggleSnowman(false), while show and hide change only the snowman icon's visibility.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

class SnowmanControl(private val snowmanIcon: View, private val snowmanCloseIcon: View) : PlayerControlView() {

    override fun show() {
        snowmanIcon.show()
    }

    override fun hide() {
        snowmanIcon.hide()
    }

    override fun bind(player: MediaPlayer) {
        // No click events flow until bind subscribes here.
        addToCompositeDisposable(
            snowmanIcon.clicks()
                .subscribe { controlEventSubject.onNext(ControlEvent.ToggleSnowman(true)) }
        )
        // The close icon only emits the false toggle; its visibility is never touched here.
        addToCompositeDisposable(
            snowmanCloseIcon.clicks()
                .subscribe { controlEventSubject.onNext(ControlEvent.ToggleSnowman(false)) }
        )
    }
}
