/*
 * Stops, then releases, a player; does nothing when it is null.
 */
@file:JvmName("MediaSessionMediaPlayerKt")

package com.evtetec.dtci.media.player.mediasession

import com.evtetec.dtci.media.player.MediaPlayer

fun MediaPlayer?.shutdown() {
	this?.stop()
	this?.release()
}
