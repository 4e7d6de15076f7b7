/*
 * Three display states for the player, including an UNKNOWN fallback.
 */
package com.evtetec.media.video.model

enum class VideoPlayerDisplayState {
    PRESENTATION, NON_PRESENTATION, UNKNOWN
}
