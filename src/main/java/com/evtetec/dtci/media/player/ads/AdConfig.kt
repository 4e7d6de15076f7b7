/*
 * Bundles the ad source kind with its breaks and optional tag; the defaults mean no ads.
 */
package com.evtetec.dtci.media.player.ads

data class AdConfig(
    val type: AdConfigType = AdConfigType.NONE,
    val adBreaks: List<AdBreak> = emptyList(),
    val adTag: String? = null
)
