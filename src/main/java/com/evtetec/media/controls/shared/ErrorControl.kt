package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

/**
 * Control Component to facilitate error notification
 */
class ErrorControl(retryIcon: View) : PlayerControlView() {

  /**
   * Subscribed at construction rather than in bind, so retry clicks emit events even if bind is
   * never called.
   */
  init {
    addToCompositeDisposable(
        retryIcon.clicks()
            .subscribe {
              controlEventSubject.onNext(ControlEvent.Retry)
            }
    )
  }

  override fun show() {
    // Currently there is nothing to change about error controls views on show
  }

  override fun hide() {
    // Currently there is nothing to change about error controls views on hide
  }

  override fun bind(player: MediaPlayer) {
    // Every player error is forwarded as a control event.
    addToCompositeDisposable(player.errorObservable().subscribe {
      controlEventSubject.onNext(ControlEvent.PlayerException(it))
    })
  }
}
