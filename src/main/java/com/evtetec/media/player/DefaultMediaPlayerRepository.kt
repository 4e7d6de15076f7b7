/*
 * Hands out one shared media player. A player the service already holds is returned at once;
 * otherwise a single in-flight creation is shared by all callers. Creation goes through the
 * factory, moves to the main thread, is stored on the service and then prepared.
 */
package com.evtetec.media.player

import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.media.player.service.MediaPlayerService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class DefaultMediaPlayerRepository(
    private val mediaPlayerFactory: MediaPlayerFactory,
    private val mediaPlayerService: MediaPlayerService
) : MediaPlayerRepository {
    private var pendingMediaPlayer: Single<MediaPlayer>? = null

    override fun currentMediaPlayer(): MediaPlayer? = mediaPlayerService.mediaPlayer

    override fun obtain(id: String, containerId: String, type: String, params: Map<String, Any?>): Single<MediaPlayer> {
        if (mediaPlayerService.mediaPlayer != null) {
            return Single.just(mediaPlayerService.mediaPlayer)
        }
        // A call made while creation is pending reuses the cached Single instead of calling the
        // factory again.
        pendingMediaPlayer?.let { return it }

        val pending = mediaPlayerFactory.create(id = id, containerId = containerId, type = type, params = params)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // Stored before prepare() finishes, so currentMediaPlayer() can already return
                    // it while it prepares.
                    mediaPlayerService.mediaPlayer = it
                    it.prepare()
                }
                .doFinally { pendingMediaPlayer = null }
                .cache()
        // Kept until the chain ends, when doFinally clears it so a later call after an error
        // starts afresh.
        pendingMediaPlayer = pending
        return pending
    }

    override fun release() {
        // Clearing the reference does not dispose subscribers that already hold the cached Single.
        pendingMediaPlayer = null
        mediaPlayerService.releaseMediaPlayer()
    }
}
