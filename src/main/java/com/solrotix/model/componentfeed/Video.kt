/*
 * Describes a video entry in a component feed, mapped from JSON by a Moshi-generated adapter.
 * Every field is nullable and defaults to null, so JSON with missing keys still parses. Computed
 * properties read stream URLs from the nested links and turn the JSON "duration" value, given in
 * seconds, into milliseconds.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class Video(
    val blackedOut: Boolean? = null,

    val colorPrimary: String? = null,

    val description: String? = null,

    val deviceRestrictions: DeviceRestrictions? = null,

    val contentURLs: List<String>? = null,

    val dtcEvent: Boolean? = null,

    @Json(name = "duration")
    internal val durationSeconds: Int? = null,

    val headline: String? = null,

    val id: Long? = null,

    val links: Links? = null,

    val liveStream: Boolean? = null,

    val minimumNetworkBucketForAutoplay: Int? = null,

    val note: String? = null,

    val posterImage: String? = null,

    val share: Share? = null,

    val supportsAutoplay: Boolean? = null,

    val thumbnail: String? = null,

    val timeRestrictions: TimeRestrictions? = null,

    val tracking: Tracking? = null,

    val watchEvent: Boolean? = null,

    val cerebroId: String? = null
) {
    /**
     * Gives null if links, mobile or progressiveDownload is absent, and likewise for source below.
     */
    val adStreamUrl: String? get() =
        this.links?.mobile?.progressiveDownload?.href ?: null

    val adFreeStreamUrl: String? get() =
        this.links?.mobile?.source?.href ?: null

    /**
     * Widens seconds to Long before converting, so 90 becomes 90000. A missing duration stays null
     * rather than becoming zero.
     */
    val durationMilliseconds: Long? get() {
        val seconds: Int? = this.durationSeconds
        if (seconds != null) {
            return TimeUnit.SECONDS.toMillis(seconds.toLong())
        }
        return null
    }
}
