/*
 * Shows or hides an episode view and turns playback progress and clicks into next-episode events:
 * ShowNextEpisode once position reaches 98% of the duration read at bind time, CloseNextEpisode
 * from the close icon, and SwitchNextEpisode from the episode view.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks

/**
 * Control Component to facilitate display of the 'Next Episode' control view near the end
 * of playback.
 */
class NextEpisodeControl(
    private val episodeView: View,
    private val episodeViewCloseIcon: View
) : PlayerControlView() {

  /**
   * Never reset here, so ShowNextEpisode fires at most once per instance unless a caller clears
   * this flag.
   */
  var nextEpisodeControlShown: Boolean = false

  override fun show() {
    episodeView.show()
  }

  override fun hide() {
    episodeView.hide()
  }

  override fun bind(player: MediaPlayer) {
    val durationMillis: Int = player.duration
    // Integer division comes first: a 600,050 ms duration gives 6,000 * 98 = 588,000, slightly
    // below the exact 98%.
    val durationCutoff: Int = durationMillis / 100 * 98 //presenting the next video at the 98% duration.
    addToCompositeDisposable(player.positionUpdatedObservable().subscribe {
      if (it >= durationCutoff && !nextEpisodeControlShown) {
        controlEventSubject.onNext(ControlEvent.ShowNextEpisode(true))
        nextEpisodeControlShown = true
      }
    })

    addToCompositeDisposable(episodeViewCloseIcon.clicks().subscribe {
      controlEventSubject.onNext(ControlEvent.CloseNextEpisode(false))
    })

    addToCompositeDisposable(episodeView.clicks().subscribe {
      controlEventSubject.onNext(ControlEvent.SwitchNextEpisode(true))
    })
  }

}
