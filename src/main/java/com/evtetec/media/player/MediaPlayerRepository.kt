package com.evtetec.media.player

import com.evtetec.dtci.media.player.MediaPlayer
import io.reactivex.Single

/**
 * Gives access to the current media player, obtains one asynchronously by id and type, and
 * releases it.
 */
interface MediaPlayerRepository {
    fun currentMediaPlayer(): MediaPlayer?
    fun obtain(id: String, containerId: String = "", type: String, params: Map<String, Any?> = emptyMap()): Single<MediaPlayer>
    fun release()
}
