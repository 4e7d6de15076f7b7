/*
 * Moshi-mapped pair of ContentInfo values, one for before and one for after.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Transition(val from: ContentInfo, val to: ContentInfo)
