package com.evtetec.media.player

/**
 * Player lifecycle states: Prepared records whether playback should start at once, and Error
 * carries a category and code.
 */
sealed class PlayerStatus {
    object Idle : PlayerStatus()
    object Preparing : PlayerStatus()
    data class Prepared(val playWhenReady: Boolean) : PlayerStatus()
    object Active : PlayerStatus()
    object PlaybackEnded : PlayerStatus()
    data class Error(val playerErrorType: PlayerErrorType, val code: String) : PlayerStatus()
}
