/*
 * Shows or hides a media route button and, when it is clicked, emits a PlayPositionCast event with
 * the player's latest reported position; both subscriptions live in the composite disposable.
 */
package com.evtetec.media.controls.shared

import androidx.mediarouter.app.MediaRouteButton
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

/**
 * Control Component to facilitate display of a Chromecast icon for casting content.
 */
class CastControl(
    private val castButton: MediaRouteButton
) : PlayerControlView() {

  override fun show() {
    castButton.show()
  }

  override fun hide() {
    castButton.hide()
  }

  override fun bind(player: MediaPlayer) {
    // Shared by the two subscriptions below; it stays 0 until the player first reports a position,
    // so an early click casts from 0.
    var position = 0

    val positionSubscription = player.positionUpdatedObservable().subscribe {
      position = it
    }

    addToCompositeDisposable(positionSubscription)

    val castButtonSubscription = castButton.clicks().subscribe {
      controlEventSubject.onNext(ControlEvent.PlayPositionCast(position))
    }

    addToCompositeDisposable(castButtonSubscription)
  }
}
