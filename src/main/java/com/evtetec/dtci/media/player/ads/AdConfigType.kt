/*
 * Lists the ways ads are supplied; AdConfig defaults to NONE.
 */
package com.evtetec.dtci.media.player.ads

enum class AdConfigType {
    PRE_PLAY,
    DYNAMIC_MANIFEST_MARKERS,
    ESPN_HEARTBEATS,
    IMA,
    NONE
}
