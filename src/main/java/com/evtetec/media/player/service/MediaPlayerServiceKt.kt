/*
 * Stops a player, detaches its display and releases it, skipping null receivers.
 */
@file:JvmName("MediaPlayerServiceKt")

package com.evtetec.media.player.service

import com.evtetec.dtci.media.player.MediaPlayer

fun MediaPlayer?.shutdown() {
    this?.let {
        it.stop()
        it.setDisplay(null)
        it.release()
    }
}
