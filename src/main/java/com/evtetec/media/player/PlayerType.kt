package com.evtetec.media.player

/**
 * The kinds of media a player handles: video or audio.
 */
enum class PlayerType {
    VIDEO,
    AUDIO;
}
