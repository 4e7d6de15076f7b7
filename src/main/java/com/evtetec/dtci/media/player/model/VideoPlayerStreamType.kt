/*
 * Distinguishes live streams from on-demand ones; PlayerUiConfiguration defaults to ON_DEMAND.
 */
package com.evtetec.dtci.media.player.model

enum class VideoPlayerStreamType {
    LIVE,
    ON_DEMAND
}
