/*
 * Describes a piece of content by type and id, decoded through Moshi, with type defaulting to
 * OTHER; isAd marks COMMERCIAL content.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import com.evtetec.dtci.media.player.ads.Ad
import com.evtetec.dtci.media.player.ads.AdInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ContentInfo(
    val type: ContentType = ContentType.OTHER,
    val id: String = ""
) {
    val isAd = type == ContentType.COMMERCIAL

    fun toAdInfo(): AdInfo {
        // Only the id carries over; the other AdInfo arguments are fixed constants that do not
        // depend on this object.
        return AdInfo(
            Ad(id), -1, -1, -1, ""
        )
    }
}
