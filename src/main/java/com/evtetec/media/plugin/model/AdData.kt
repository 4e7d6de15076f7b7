/*
 * Describes one ad and its place in a break. Its optional map, unlike AdBreakData's, holds no null
 * values.
 */
package com.evtetec.media.plugin.model

data class AdData (
    val id: String? = null,
    val duration: Int = 0,
    val index: Int = 0,
    val adBreakIndex: Int = 0,
    val adBreakSize: Int = 0,
    val adRollType: String? = null,
    val optional: Map<String, Any>? = null,
)
