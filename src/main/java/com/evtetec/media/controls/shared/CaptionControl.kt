package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

/**
 * [PlayerControlView] for caption interactions within the player view.
 *
 * @param ccIcon Caption control's icon as a view.
 * @param captionsActivated Initial activated state of the caption icon.
 */
internal class CaptionControl(
    private val ccIcon: View,
    captionsActivated: Boolean
) : PlayerControlView() {

    init {
        ccIcon.isActivated = captionsActivated
    }

    override fun show() {
        ccIcon.show()
    }

    override fun hide() {
        ccIcon.hide()
    }

    override fun bind(player: MediaPlayer) {
        // A requested captionsActivated state is kept; otherwise the player's caption state
        // applies, and a missing trackManager counts as off.
        ccIcon.isActivated = ccIcon.isActivated || (player.trackManager?.captionsEnabled ?: false)

        // Update captions enabled state in the player controller.
        if (ccIcon.isActivated && player.hasCaptions()) {
            player.setCaptionsEnabled(true)
        }

        // Setup user input interactions
        ccIcon.isEnabled = player.hasCaptions()
        ccIcon.clicks().subscribe {
            // A disabled icon reports captions off and leaves the player unchanged.
            if (!ccIcon.isEnabled) {
                controlEventSubject.onNext(ControlEvent.ClosedCaptionChanged(false))
                return@subscribe
            }

            // The icon's activated state drives the toggle: the player is updated and the event
            // emitted first, then the icon flips last.
            val enableCaptions = !ccIcon.isActivated
            player.setCaptionsEnabled(enableCaptions)
            controlEventSubject.onNext(ControlEvent.ClosedCaptionChanged(enableCaptions))
            this.ccIcon.isActivated = enableCaptions
        }.addToCompositeDisposable()
    }
}
