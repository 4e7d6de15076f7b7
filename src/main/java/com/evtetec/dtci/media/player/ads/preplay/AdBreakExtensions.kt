/*
 * Helpers that find the ad break or ad matching an ad, a playback position or an asset id, and
 * that count or index ads within a break. Failed lookups return PrePlayAdsManager's NO_AD_BREAK or
 * NO_AD, except findAdBreakForPosition, which returns null.
 */
package com.evtetec.dtci.media.player.ads.preplay

import com.evtetec.dtci.media.player.ads.Ad
import com.evtetec.dtci.media.player.ads.AdBreak
import kotlin.math.abs

/**
 * Pairs each ad with its enclosing break, so the first break holding an equal ad wins.
 */
fun List<AdBreak>.findAdBreakForAd(ad: Ad): AdBreak =
        asSequence()
                .flatMap { adBreak -> (adBreak.adGroups ?: emptyList()).map { adBreak to it } }
                .flatMap { (adBreak, adGroup) -> (adGroup.ads ?: emptyList()).map { adBreak to it } }
                .firstOrNull { it.second == ad }?.first ?: PrePlayAdsManager.NO_AD_BREAK

/**
 * Both bounds are inclusive: a break spanning 10..20 matches positions 10 and 20.
 */
fun List<AdBreak>.findAdBreakForPosition(position: Int): AdBreak? =
        find { position <= it.stop && it.start <= position }

val AdBreak?.size: Int
    get() = this?.adGroups
            ?.flatMap { it.ads ?: emptyList() }
            ?.size ?: 0

/**
 * One-based; when no ad matches start and stop, indexOfFirst gives -1, so the result is 0.
 */
fun Ad.index(adBreaks: List<AdBreak>): Int =
        adBreaks
                .findAdBreakForAd(this)
                .adGroups
                ?.flatMap { it.ads ?: emptyList() }
                ?.indexOfFirst { it.start == start && it.stop == stop }
                .let { (it ?: 0) + 1 }

fun List<AdBreak>.findPrecedingAdBreak(position: Int): AdBreak =
        findLast { it.start < position } ?: PrePlayAdsManager.NO_AD_BREAK

fun List<AdBreak>.findAdForPosition(position: Int, assetId: String? = null): Ad {
    if (assetId == null) {
        return PrePlayAdsManager.NO_AD
    }

    // Takes the break starting nearest position, then the matching group whose first ad starts
    // nearest.
    return minByOrNull { abs(position - it.start) }
            ?.adGroups
            ?.filter { adGroup ->
                // Interactive ads are matched by their id, all others by the uplynk id of their asset
                adGroup.ads?.firstOrNull()?.let {
                    (if (!it.isInteractive) it.assetInfo?.uplynkId else it.id) == assetId
                } ?: false
            }?.minByOrNull { abs(position - (it.ads?.firstOrNull() ?: PrePlayAdsManager.NO_AD).start) }
            ?.ads?.firstOrNull()
            ?: PrePlayAdsManager.NO_AD
}
