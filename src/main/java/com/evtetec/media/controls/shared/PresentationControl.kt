/*
 * Shows or hides an image view whose activated state starts as the given presentation mode flag,
 * and emits TogglePresentationMode on each click; it needs nothing from the player.
 */
package com.evtetec.media.controls.shared

import android.widget.ImageView
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

/**
 * Control Component to facilitate toggling of Presentation Mode.
 */
class PresentationControl(
    private val presentationControlView: ImageView,
    isPresentationMode: Boolean
) : PlayerControlView() {

  init {
    presentationControlView.isActivated = isPresentationMode

    // Sends the view's current activated state, which nothing here changes after init.
    addToCompositeDisposable(presentationControlView.clicks().subscribe {
      controlEventSubject.onNext(ControlEvent.TogglePresentationMode(presentationControlView.isActivated))
    })
  }

  override fun show() {
    presentationControlView.show()
  }

  override fun hide() {
    presentationControlView.hide()
  }

  override fun bind(player: MediaPlayer) {
    // Presentation Mode does not need to be bound to anything
  }
}
