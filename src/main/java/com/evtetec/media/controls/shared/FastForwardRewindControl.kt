package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

/**
 * Control Component to notify of rewind or fast forward interactions. This control component will
 * also perform the seek operation on the player given the specified skip amount.
 */
class FastForwardRewindControl(
    private val fastForwardView: View,
    private val rewindView: View,
    skipAmountSeconds: Int
) : PlayerControlView() {

  /**
   * For example, 10 seconds gives 10000 milliseconds, added to or taken from the current position
   * on each click.
   */
  private val skipAmountMillis = TimeUnit.SECONDS.toMillis(skipAmountSeconds.toLong()).toInt()
  /**
   * Defaults to ALL until bind reads the player's configuration.
   */
  private var controlsConfiguration: ControlConfiguration = ControlConfiguration.ALL

  /**
   * With LINEAR, show and hide leave both views in whatever state they already have.
   */
  override fun show() {
    // Don't show in case of Linear content
    if(controlsConfiguration == ControlConfiguration.LINEAR) return
    fastForwardView.show()
    rewindView.show()
  }

  override fun hide() {
    // Don't hide in case of Linear content
    if(controlsConfiguration == ControlConfiguration.LINEAR) return
    fastForwardView.hide()
    rewindView.hide()
  }

  override fun bind(player: MediaPlayer) {
    controlsConfiguration = player.playerUiConfiguration.controlConfiguration
    // Click handlers are attached only for ALL; any other configuration gets no seek behavior.
    if(controlsConfiguration == ControlConfiguration.ALL) {
      addToCompositeDisposable(fastForwardView.clicks().subscribe {
        seek(player, player.currentPosition() + skipAmountMillis)
        // The event is emitted after the seek has been issued.
        controlEventSubject.onNext(ControlEvent.FastForward)
      })

      addToCompositeDisposable(rewindView.clicks().subscribe {
        seek(player, player.currentPosition() - skipAmountMillis)
        controlEventSubject.onNext(ControlEvent.Rewind)
      })
    }
  }

  /**
   * Brackets seekTo with start and completion calls so the player sees one complete seek per
   * click.
   */
  private fun seek(player: MediaPlayer, position: Int) {
    player.seekStarted()
    player.seekTo(position)
    player.seekCompleted(position)
  }

}
