/*
 * Shows or hides a buffering view as the bound player's playback status changes: unknown,
 * buffering and ready show it, while paused, playing, failed and ended hide it.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.PlayerView
import com.evtetec.log.DevLog
import io.reactivex.rxkotlin.subscribeBy

/**
 * Control Component to display loading view during buffering
 */
class LoadingControl(
  private val bufferingView: View
) : PlayerView() {

  override fun show() {
    bufferingView.show()
  }

  override fun hide() {
    bufferingView.hide()
  }

  /**
   * Prepending the current status sets the view at once, before the player's next status change;
   * stream errors are only logged.
   */
  override fun bind(player: MediaPlayer) {
    addToCompositeDisposable(player.playbackStatusObservable()
      .startWith(player.currentPlaybackStatus)
      .subscribeBy(
        onError = { DevLog.error(it) },
        onNext = {
          when (it) {
            PlaybackStatus.UNKNOWN, PlaybackStatus.BUFFERING, PlaybackStatus.READY -> show()
            PlaybackStatus.PAUSED, PlaybackStatus.PLAYING, PlaybackStatus.FAILED, PlaybackStatus.ENDED -> hide()
            else -> Unit
          }
        }
      ))
  }

}
