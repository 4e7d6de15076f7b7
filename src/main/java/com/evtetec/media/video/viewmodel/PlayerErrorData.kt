package com.evtetec.media.video.viewmodel

import com.evtetec.media.player.PlayerErrorType

/**
 * Data describing a player error.
 */
internal data class PlayerErrorData(val playerErrorType: PlayerErrorType, val code: String = "")
