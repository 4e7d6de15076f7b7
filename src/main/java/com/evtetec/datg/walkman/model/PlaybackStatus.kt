/*
 * Enum of player states from UNKNOWN through ENDED; the ordinal follows declaration order.
 */
package com.evtetec.datg.walkman.model

enum class PlaybackStatus { UNKNOWN, READY, FAILED, BUFFERING, PLAYING, PAUSED, SEEKING, ENDED }
