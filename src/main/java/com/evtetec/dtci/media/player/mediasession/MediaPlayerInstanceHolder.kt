/*
 * Keeps the latest media id and player pair in a BehaviorSubject, so callers can read it directly
 * or observe changes. Reset publishes a pair with an empty id and no player, which both readers
 * skip. Nothing is shown until a player is set.
 */
package com.evtetec.dtci.media.player.mediasession

import com.evtetec.dtci.media.player.MediaPlayer
import io.reactivex.Observable
import io.reactivex.rxkotlin.cast
import io.reactivex.subjects.BehaviorSubject

private const val EMPTY_ID = ""

/**
 * Holds a MediaPlayer instance susceptible to update
 */
class MediaPlayerInstanceHolder {
	private var mediaSessionPlayerSubject = BehaviorSubject.create<Pair<String, MediaPlayer?>>()

	fun getCurrent(): Pair<String, MediaPlayer>? =
		mediaSessionPlayerSubject.value?.let { (contentId, player) ->
			if (player != null) contentId to player
			else null
		}

	fun getMediaSessionPlayerObservable(): Observable<Pair<String, MediaPlayer>> = mediaSessionPlayerSubject
		.filter { it.second != null }
		.cast<Pair<String, MediaPlayer>>()

	fun setMediaSessionPlayer(mediaId: String, mediaPlayer: MediaPlayer) {
		mediaSessionPlayerSubject.onNext(mediaId to mediaPlayer)
	}

	/**
	 * onError ends the subject. After it, set and reset emit nothing, and getCurrent returns null.
	 */
	fun setPlayerError(throwable: Throwable) {
		mediaSessionPlayerSubject.onError(throwable)
	}

	fun reset() {
		mediaSessionPlayerSubject.onNext(EMPTY_ID to null)
	}
}
