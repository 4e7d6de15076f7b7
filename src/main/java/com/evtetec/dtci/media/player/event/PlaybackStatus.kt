/*
 * Lists the playback states a player can report, from UNKNOWN through ENDED.
 */
package com.evtetec.dtci.media.player.event

enum class PlaybackStatus {
    UNKNOWN,
    READY,
    FAILED,
    BUFFERING,
    PLAYING,
    PAUSED,
    SEEKING,
    ENDED
}
