/*
 * Holds a timed ad break made of ad groups; wasViewed is its only mutable field.
 */
package com.evtetec.dtci.media.player.ads

data class AdBreak(
    val id: String? = null,
    val index: Int = 0,
    val type: String? = null,
    val start: Int = 0,
    val stop: Int = 0,
    val adGroups: List<AdGroup>? = null,
    var wasViewed: Boolean = false,
    val beaconTrackers: List<BeaconTracker>? = null
) {

    /**
     * Summed once at construction from the groups' durations; a null adGroups gives 0.
     */
    val duration = adGroups?.sumOf { it.duration } ?: 0

    /**
     * True when adGroups is null or no group contains a playable ad.
     */
    val empty: Boolean
        get() {
            adGroups?.forEach {
                if (it.containsPlayableAd())
                    return false
            }

            return true
        }
}
