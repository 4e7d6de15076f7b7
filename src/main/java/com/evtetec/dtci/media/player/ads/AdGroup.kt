/*
 * Sums its ads' durations at construction and checks for playable or interactive ads; a null list
 * gives 0 and false.
 */
package com.evtetec.dtci.media.player.ads

data class AdGroup(val ads: List<Ad>? = null) {

    val duration = ads?.sumOf { it.duration } ?: 0

    fun containsPlayableAd() = ads?.any { it.isPlayable } ?: false

    fun containsInteractiveAd() = ads?.any { it.isInteractive } ?: false
}
