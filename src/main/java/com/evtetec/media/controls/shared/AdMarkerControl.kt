/*
 * Drives the ad indicator view and turns the player's ad-break start and completion streams into
 * AdPlayback events. ControlsOverlay uses those events to switch to the ad visibility states.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView

/**
 * [PlayerControlView] for ad indicator interactions within the player view.
 *
 * @param indicatorIcon Ad indicator icon as a view.
 */
internal class AdMarkerControl(
    private val indicatorIcon: View
) : PlayerControlView() {
    override fun show() {
        indicatorIcon.show()
    }

    override fun hide() {
        indicatorIcon.hide()
    }

    /**
     * With no adsManager nothing is subscribed, so AdPlayback is never emitted and the overlay
     * never enters the ad states through this control.
     */
    override fun bind(player: MediaPlayer) {
        player.adsManager?.adBreakStartedObservable()
            ?.subscribe {
                controlEventSubject.onNext(ControlEvent.AdPlayback(true))
            }
            ?.addToCompositeDisposable()

        player.adsManager?.adBreakCompletedObservable()
            ?.subscribe {
                controlEventSubject.onNext(ControlEvent.AdPlayback(false))
            }
            ?.addToCompositeDisposable()
    }
}
