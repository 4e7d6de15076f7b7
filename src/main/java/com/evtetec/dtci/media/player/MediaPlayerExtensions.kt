/*
 * Pauses a nullable player only when it exists and is playing.
 */
package com.evtetec.dtci.media.player

fun MediaPlayer?.pauseIfPlaying() {
    if (this != null && playing) {
        pause()
    }
}
