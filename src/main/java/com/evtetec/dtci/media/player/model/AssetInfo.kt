/*
 * Immutable metadata for one asset; every field has a default, so callers set only what they have:
 * ratings -1, slice and duration values zero, strings null.
 */
package com.evtetec.dtci.media.player.model

data class AssetInfo(
    val isAudioOnly: Boolean = false,
    val isAd: Boolean = false,
    val error: Boolean = false,
    val tvRating: Int = -1,
    val movieRating: Int = -1,
    val ratingFlags: Int = 0,
    val maxSlice: Int = 0,
    val sliceDuration: Double = 0.0,
    val duration: Double = 0.0,
    val thumbnailPrefix: String? = null,
    val ownerId: String? = null,
    val assetDescription: String? = null,
    val assetId: String? = null
)
