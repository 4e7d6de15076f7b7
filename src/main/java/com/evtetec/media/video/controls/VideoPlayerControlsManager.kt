/*
 * Keeps one ControlsOverlay in step with the player state and relays its control events through
 * one stream. Assigning videoPlayerCurrentState either rebuilds the overlay through the configurer
 * or only records a new bookmark state. A rebuild hides and disposes the old overlay and drops its
 * event subscription before the new overlay is built and subscribed. Player calls such as
 * bindPlayer go to whichever overlay is current at call time.
 */
package com.evtetec.media.video.controls

import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.media.controls.ControlEvent
import com.evtetec.media.controls.overlay.ControlsOverlay
import com.evtetec.media.video.config.VideoPlayerCurrentState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class VideoPlayerControlsManager(
    private val videoPlayerControlsConfigurer: VideoPlayerControlsConfigurer
) {
    /**
     * Rebuilds the overlay when stream type, origin, display state or player activity change;
     * otherwise only a changed bookmark state is taken over.
     */
    var videoPlayerCurrentState: VideoPlayerCurrentState = VideoPlayerCurrentState()
        set(currentState) {
            // The when takes only the first match. On a rebuild the whole new state is stored,
            // bookmark included. If neither check matches, the assignment is dropped and the old
            // state stays, even when other fields differ.
            when {
                requiresOverlayUpdate(currentState, field) -> {
                    // This runs before field is updated, so resetControls gets the new state as an
                    // argument while field still holds the old one.
                    resetControls(currentState)
                    field = currentState
                }

                requiresBookmarkUpdate(currentState, field) -> {
                    // Only the bookmark is copied into the stored state and the overlay is not
                    // told. updateBookmark passes it on later.
                    field = field.copy(
                        playerControlConfiguration = field.playerControlConfiguration.copy(
                            playerBookmarkState = currentState.playerControlConfiguration.playerBookmarkState
                        )
                    )
                }
            }
        }
    private val controlEventDisposable = CompositeDisposable()
    private val controlEventSubject = PublishSubject.create<ControlEvent>()
    /**
     * Kotlin runs initialisers in declaration order, and generateOverlayFromConfig subscribes into
     * controlEventDisposable and controlEventSubject, so this line must stay after both. The
     * initial state goes straight into the backing field, so the setter does not run for it.
     */
    private var controlsOverlay: ControlsOverlay = generateOverlayFromConfig(videoPlayerCurrentState)

    fun getControlEvents(): Observable<ControlEvent> = controlEventSubject.hide()

    private fun resetControls(videoPlayerCurrentState: VideoPlayerCurrentState) {
        controlsOverlay.hide()
        clear()
        controlsOverlay = generateOverlayFromConfig(videoPlayerCurrentState)
    }

    fun initializingPlayer() = controlsOverlay.initializingPlayer()

    fun playerException(errorMessage: String, errorCode: String) =
        controlsOverlay.playerException(errorMessage, errorCode)

    fun authenticationException(thumbnailUrl: String) =
        controlsOverlay.authenticationException(thumbnailUrl)

    fun adPlaying(isPlaying: Boolean) = controlsOverlay.adPlaying(isPlaying)

    fun playbackEnded() = controlsOverlay.playbackEnded()

    fun updateBookmark() {
        controlsOverlay.updateBookmark(videoPlayerCurrentState.playerControlConfiguration.playerBookmarkState)
    }

    fun bindPlayer(mediaPlayer: MediaPlayer, showControlsInitially: Boolean) =
        controlsOverlay.bindPlayer(mediaPlayer, showControlsInitially)

    /**
     * clear(), unlike dispose(), leaves the CompositeDisposable usable, so resetControls can add
     * the next overlay's subscription to it.
     */
    fun clear() {
        controlsOverlay.dispose()
        controlEventDisposable.clear()
    }

    fun setContentMetadata(title: String, tags: String) =
        controlsOverlay.setContentMetadata(title, tags)

    private fun generateOverlayFromConfig(videoPlayerCurrentState: VideoPlayerCurrentState) =
        ControlsOverlay(
            activeVideoControlComposite = videoPlayerControlsConfigurer.buildVideoControlViews(videoPlayerCurrentState),
            playerControlConfiguration = videoPlayerCurrentState.playerControlConfiguration
        ).apply {
            // Overlay events are relayed into the shared subject, which outlives overlay swaps.
            controlEvents()
                .subscribe { controlEventSubject.onNext(it) }
                .addTo(controlEventDisposable)
        }

    private fun requiresOverlayUpdate(
        currentState: VideoPlayerCurrentState,
        fromState: VideoPlayerCurrentState
    ) = currentState.streamType != fromState.streamType ||
            currentState.origin != fromState.origin ||
            currentState.playerControlConfiguration.displayState != fromState.playerControlConfiguration.displayState ||
            currentState.playerActive != fromState.playerActive

    private fun requiresBookmarkUpdate(
        currentState: VideoPlayerCurrentState,
        fromState: VideoPlayerCurrentState
    ) = currentState.playerControlConfiguration.playerBookmarkState != fromState.playerControlConfiguration.playerBookmarkState
}
