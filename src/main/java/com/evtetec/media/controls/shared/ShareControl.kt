/*
 * Emits a Share control event on each tap of the share icon and sets the icon's visibility from
 * the ShareControlState given at construction. With SHOW, show and hide switch the icon between
 * shown and hidden. With HIDE, both calls keep it gone.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.gone
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.evtetec.media.controls.player.ShareControlState
import com.jakewharton.rxbinding3.view.clicks

class ShareControl(private val shareIcon: View, private var shareControlState: ShareControlState) : PlayerControlView() {

    init {
        addToCompositeDisposable(shareIcon.clicks().subscribe { controlEventSubject.onNext(ControlEvent.Share) })
    }

    override fun show() {
        updateControlState()
    }

    override fun hide() {
        // Any state other than SHOW or HIDE leaves the icon as it is.
        when (shareControlState) {
            ShareControlState.SHOW -> shareIcon.hide()
            ShareControlState.HIDE -> shareIcon.gone()
            else -> {}
        }
    }

    /**
     * The default argument makes show() apply the stored state. A caller inside the class could
     * pass another state without storing it.
     */
    private fun updateControlState(state: ShareControlState = shareControlState) {
        when (state) {
            ShareControlState.SHOW -> shareIcon.show()
            ShareControlState.HIDE -> shareIcon.gone()
            else -> {}
        }
    }

    /**
     * Clicks are wired in init, so binding needs no player.
     */
    override fun bind(player: MediaPlayer) {
        // no-op
    }
}
