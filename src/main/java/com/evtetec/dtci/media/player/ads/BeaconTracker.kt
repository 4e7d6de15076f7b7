/*
 * Groups one vendor's tracking beacons by playback milestone and click; every field may be null.
 */
package com.evtetec.dtci.media.player.ads

data class BeaconTracker(

		val vendor: String? = null,
		val startBeacons: List<String>? = null,
		val firstQuartileBeacons: List<String>? = null,
		val midPointBeacons: List<String>? = null,
		val thirdQuartileBeacons: List<String>? = null,
		val completionBeacons: List<String>? = null,
		val clickBeacons: List<ClickBeacon>? = null
)
