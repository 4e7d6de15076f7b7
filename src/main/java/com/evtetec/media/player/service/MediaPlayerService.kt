/*
 * Owns one player at a time and shuts down the old one on each replacement.
 */
package com.evtetec.media.player.service

import com.evtetec.dtci.media.player.MediaPlayer

class MediaPlayerService {
    private var player: MediaPlayer? = null

    var mediaPlayer: MediaPlayer?
        get() = player
        set(value) = resetMediaPlayer(value)

    fun releaseMediaPlayer() = resetMediaPlayer(null)

    private fun resetMediaPlayer(mediaPlayer: MediaPlayer?) {
        // Extension call, so nothing happens when no player is held.
        player.shutdown()

        this.player = mediaPlayer
    }
}
