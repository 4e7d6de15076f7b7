/*
 * Reports playback position as PlayPosition events through the shared event subject. It has no
 * view, so the overlay's show and hide calls do nothing here.
 */
package com.evtetec.media.controls.shared

import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.PlayerControlView

/**
 * [PlayerControlView] for reporting playback position updates within the player view.
 *
 */
internal class AnalyticsControl : PlayerControlView() {
    override fun show() {
        // No visual interactions.
    }

    override fun hide() {
        // No visual interactions.
    }

    override fun bind(player: MediaPlayer) {
        // Each position update reports the current position and the duration, read from the player
        // at the moment of emission.
        player.positionUpdatedObservable(30000L)
            .subscribe {
                controlEventSubject.onNext(
                    ControlEvent.PlayPosition(
                        player.currentPosition(),
                        player.duration
                    )
                )
            }
            .addToCompositeDisposable()

        // On completion it reports the duration as the position, so the final report reads as
        // fully played.
        player.completionObservable()
            .subscribe {
                controlEventSubject.onNext(
                    ControlEvent.PlayPosition(
                        player.duration,
                        player.duration
                    )
                )
            }
            .addToCompositeDisposable()
    }
}
