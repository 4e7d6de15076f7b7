package com.evtetec.media.player

/**
 * Failure categories carried by PlayerStatus.Error alongside a code.
 */
enum class PlayerErrorType {
    UNKNOWN,
    CONNECTION,
    AUTHORIZATION
}
