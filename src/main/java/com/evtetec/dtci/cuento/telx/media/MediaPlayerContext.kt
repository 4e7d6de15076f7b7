/*
 * Immutable snapshot of player settings; MediaPlayerBuilderContext swaps in copies instead of
 * changing it.
 */
package com.evtetec.dtci.cuento.telx.media

data class MediaPlayerContext(
    val bingeCount: Int,
    val orientation: String,
    val savedListContent: Boolean,
    val isMuted: Boolean,
    val pathAuth: Boolean,
    val mvpd: String,
    val startType: StartTypes,
    val playerName: String
)
