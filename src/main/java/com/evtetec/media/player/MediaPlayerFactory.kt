package com.evtetec.media.player

import com.evtetec.dtci.media.player.MediaPlayer
import io.reactivex.Single

/**
 * Creates a media player asynchronously from an id, a type, and an optional container id and
 * parameters.
 */
interface MediaPlayerFactory {
    fun create(id: String, containerId: String = "", type: String, params: Map<String, Any?> = emptyMap()): Single<MediaPlayer>
}
