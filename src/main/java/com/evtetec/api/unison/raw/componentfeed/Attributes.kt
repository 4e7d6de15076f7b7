/*
 * Holds optional display properties (decoration, layout, ratios, orientation, content type and
 * item width) plus a list of flag strings that defaults to empty.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes (
    val decoration: String?,
    val layout: String?,
    val visibility: String?,
    val aspectRatio: String?,
    val mediaAspectRatio: String?,
    val orientation: String?,
    val contentType: String?,
    val itemWidth: ItemWidth?,
    val flags: List<String> = listOf()
) {
    /**
     * Each boolean is computed once at construction by exact match against flags. For example,
     * flags ["premium"] gives premium true and the other five false. These are not constructor
     * parameters, so the adapter below neither reads nor writes them.
     */
    val premium = flags.contains("premium")
    val inlineInteractive = flags.contains("behavior:inline-interactive")
    val progressIndicator = flags.contains("decoration:progress")
    val overflowMenu = flags.contains("behavior:overflow")
    val autoplay = flags.contains("behavior:autoplay")
    val inlinePlayable = flags.contains("behavior:inline-playable")
}
