/*
 * Binds the player service to a ViewModel so its player is released when cleared.
 */
package com.evtetec.media.player.service

import androidx.lifecycle.ViewModel

class MediaPlayerServiceViewModel(val mediaPlayerService: MediaPlayerService = MediaPlayerService()) : ViewModel() {

    override fun onCleared() {
        mediaPlayerService.releaseMediaPlayer()
    }
}
