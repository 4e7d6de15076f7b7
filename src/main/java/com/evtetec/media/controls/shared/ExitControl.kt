package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

/**
 * Control Component to allow exiting playback from the player.
 */
class ExitControl(
    private val exitIcon: View
) : PlayerControlView() {

  /**
   * Subscribed at construction, so exit works before or without bind.
   */
  init {
    addToCompositeDisposable(exitIcon.clicks().subscribe {
      controlEventSubject.onNext(ControlEvent.Exit)
    })
  }

  override fun show() {
    exitIcon.show()
  }

  override fun hide() {
    exitIcon.hide()
  }

  override fun bind(player: MediaPlayer) {
    // Currently we don't bind the exit control to anything on the player
  }
}
