/*
 * Maps taps on the settings icon to ToggleSettings(true) and taps on the close icon to
 * ToggleSettings(false), while show and hide change only the settings icon's visibility.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

class SettingsControl(private val settingsIcon: View, private val settingsCloseIcon: View) : PlayerControlView() {

    override fun show() {
        settingsIcon.show()
    }

    override fun hide() {
        settingsIcon.hide()
    }

    /**
     * Clicks are subscribed only here, so neither icon emits anything until a player is bound.
     */
    override fun bind(player: MediaPlayer) {
        addToCompositeDisposable(
            settingsIcon.clicks()
                .subscribe { controlEventSubject.onNext(ControlEvent.ToggleSettings(true)) }
        )
        // The close icon only emits the false toggle; this class never changes its visibility.
        addToCompositeDisposable(
            settingsCloseIcon.clicks()
                .subscribe { controlEventSubject.onNext(ControlEvent.ToggleSettings(false)) }
        )
    }
}
