/*
 * Wraps a MediaPlayer and hands every member not overridden here to that player. It mirrors the
 * player's status, completion and errors into the media session and the notification. The
 * constructor subscribes to the player's streams and to audio focus events, and release clears
 * those subscriptions. start runs only once audio focus is granted for mediaId. stop undoes what
 * start set up: it ends the session, removes the notification and gives up focus.
 */
package com.evtetec.dtci.media.player.mediasession

import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.media.audio.AudioFocusEvent
import com.evtetec.media.audio.AudioFocusManager
import com.evtetec.media.common.error.Severity
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * [MediaPlayer] container responsible for:
 * - synchronization with (external) [mediaSession]
 * - synchronization with [MediaPlaybackNotificationManager]
 * - audio focus
 * - proxy [MediaPlayer]
 */
class MediaSessionMediaPlayer(
	private val mediaPlayer: MediaPlayer,
	private val mediaSession: MediaSessionCompat,
	private val notificationManager: MediaPlaybackNotificationManager,
	private val errorHandler: (Throwable) -> Unit,
	private val audioFocusManager: AudioFocusManager,
	private val mediaId: String
) : MediaPlayer by mediaPlayer {

	/**
	 * The builder is reused across refreshes. Buffering and error states have no case in the
	 * action switch, so they keep the actions of the previous state.
	 */
	private var stateBuilder = PlaybackStateCompat.Builder()
	private val disposables = CompositeDisposable()

	init {
		listenToPlaybackState()
		listenToErrorState()
		listenToCompleteState()
		listenToAudioFocusEvents()
	}

	override fun start() {
		// If focus is refused, the session stays inactive and the refusal goes to errorHandler as
		// a warning.
		if (audioFocusManager.requestAudioFocus(mediaId)) {
			mediaSession.isActive = true
			mediaPlayer.start()
		} else {
			errorHandler(createMediaException("Unable to acquire audio focus", Severity.WARNING))
		}
	}

	/**
	 * Emits this wrapper rather than the bare player, so callers keep the proxy that talks to the
	 * session.
	 */
	override fun prepare(): Single<MediaPlayer> = mediaPlayer.prepare().map { this }

	override fun stop() {
		mediaSession.isActive = false
		mediaPlayer.stop()
		notificationManager.removeNotification()
		audioFocusManager.abandonAudioFocus(mediaId)
	}

	override fun release() {
		mediaPlayer.release()
		disposables.clear()
	}

	private fun refreshPlayBackState(state : Int) {
		when (state) {
			PlaybackStateCompat.STATE_PAUSED  -> {
				stateBuilder.setActions(
					PlaybackStateCompat.ACTION_PLAY or
					PlaybackStateCompat.ACTION_STOP or
					PlaybackStateCompat.ACTION_SEEK_TO
				)
			}
			PlaybackStateCompat.STATE_PLAYING -> {
				stateBuilder.setActions(
					PlaybackStateCompat.ACTION_PAUSE or
					PlaybackStateCompat.ACTION_STOP or
					PlaybackStateCompat.ACTION_SEEK_TO
				)
			}
			PlaybackStateCompat.STATE_STOPPED -> {
				stateBuilder.setActions(
					PlaybackStateCompat.ACTION_PLAY or
					PlaybackStateCompat.ACTION_STOP
				)
			}
		}

		// The position comes from the wrapped player, and the speed is always 1.
		stateBuilder.setState(state, this.currentPosition().toLong(), playBackStateSpeed)
		val playbackState = stateBuilder.build()
		mediaSession.setPlaybackState(playbackState)

		// The notification is shown for every state except stopped, including buffering and error.
		if(state != PlaybackStateCompat.STATE_STOPPED) {
			notificationManager.showNotification()
		}
	}

	private fun listenToPlaybackState() {
		disposables.add(
				this.playbackStatusObservable().subscribe(
						{ handlePlaybackStatus(it) },
						errorHandler
				)
		)
	}

	// Maps the player status to a media session playback state; unmapped statuses are ignored
	private fun handlePlaybackStatus(status: PlaybackStatus) {
		when (status) {
			PlaybackStatus.UNKNOWN   -> PlaybackStateCompat.STATE_STOPPED
			PlaybackStatus.READY     -> PlaybackStateCompat.STATE_PAUSED
			PlaybackStatus.FAILED    -> PlaybackStateCompat.STATE_ERROR
			PlaybackStatus.BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
			PlaybackStatus.PLAYING   -> PlaybackStateCompat.STATE_PLAYING
			PlaybackStatus.PAUSED    -> PlaybackStateCompat.STATE_PAUSED
			else                     -> null
		}?.let { refreshPlayBackState(it) }
	}

	private fun listenToErrorState() {
		disposables.add(
				this.errorObservable().subscribe(
						{
							// Errors emitted on the stream and a failure of the stream itself both
							// reach errorHandler.
							this@MediaSessionMediaPlayer.errorHandler(it)
						},
						{
							this@MediaSessionMediaPlayer.errorHandler(it)
						}
				)
		)
	}

	private fun listenToCompleteState() {
		disposables.add(
				this.completionObservable().subscribe(
						{ refreshPlayBackState(PlaybackStateCompat.STATE_PAUSED) },
						{ this@MediaSessionMediaPlayer.errorHandler(it) }
				)
		)
	}

	private fun listenToAudioFocusEvents() {
		disposables.add(audioFocusManager.audioFocusEvents().subscribe(
			{
				when (it) {
					// Permanent loss pauses and gives up focus. Transient loss only pauses and
					// keeps the focus request.
					AudioFocusEvent.AUDIO_FOCUS_LOSS -> {
						this.pause()
						audioFocusManager.abandonAudioFocus(mediaId)
					}
					AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT -> {
						this.pause()
					}
					AudioFocusEvent.AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
						// Ducks both channels to 0.2 until focus is gained again, which restores
						// full volume.
						this.setVolume(0.2f, 0.2f)
					}
					AudioFocusEvent.AUDIO_FOCUS_GAIN -> {
						this.setVolume(1.0f, 1.0f)
					}
				}
			},
			errorHandler
		))
	}

	companion object {
		private const val playBackStateSpeed = 1f
	}
}
