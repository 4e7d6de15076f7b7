/*
 * Labels an ad break preroll, midroll or postroll by its index and bounds.
 */
package com.evtetec.dtci.media.player.ads

private const val PREROLL = "preroll"
private const val MIDROLL = "midroll"
private const val POSTROLL = "postroll"

fun retrieveAdRollType(adBreakIndex: Int, adBreakStart: Int, adBreakEnd: Int, adBreakSize: Int, absoluteStreamDuration: Int): String {
    return when {
        // This is checked first, so a lone break starting at zero is preroll, not postroll.
        adBreakIndex == 0 && adBreakStart == 0 -> PREROLL
        adBreakIndex == adBreakSize - 1 && adBreakEnd == absoluteStreamDuration -> POSTROLL
        else -> MIDROLL
    }
}
