/*
 * Builds a MediaPlayer for a media id by connecting to the playback service, asking it to prepare
 * that id unless the holder already holds it, and then taking the first player the holder emits.
 * The connector and holder are shared with the rest of the media-session code.
 */
package com.evtetec.dtci.media.player.mediasession

import android.os.Bundle
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.media.player.MediaPlayerFactory
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class MediaSessionPlayerFactory(
    private val mediaPlaybackServiceConnector: MediaPlaybackServiceConnector,
    private val mediaPlayerInstanceHolder: MediaPlayerInstanceHolder
) : MediaPlayerFactory {

    /**
     * If the holder's observable completes without emitting, singleOrError fails the Single; the
     * result is delivered on the main thread.
     */
    override fun create(
        id: String,
        containerId: String,
        type: String,
        params: Map<String, Any?>
    ): Single<MediaPlayer> =
        mediaPlaybackServiceConnector
            .connect()
            .andThen(Completable.fromAction {
                // A null current entry gives a null id, which never equals the non-null id, so
                // preparing always runs then.
                val currentMediaId = mediaPlayerInstanceHolder.getCurrent()?.first
                if (currentMediaId != id) {
                    // A different media id: drop the held player and prepare the new media
                    mediaPlayerInstanceHolder.reset()
                    // The ?. call skips preparing when there are no transport controls, and the
                    // chain then waits on the holder alone.
                    mediaPlaybackServiceConnector.getTransportControls()?.prepareFromMediaId(
                        id,
                        Bundle.EMPTY
                    )
                }
            })
            .andThen(
                mediaPlayerInstanceHolder
                    .getMediaSessionPlayerObservable()
                    // translate the tuple into a media player
                    .map { it.second }
            )
            .take(1)
            .singleOrError()
            .observeOn(AndroidSchedulers.mainThread())
}
