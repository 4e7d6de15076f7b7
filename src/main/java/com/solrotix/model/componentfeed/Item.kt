/*
 * Holds one feed entry decoded from JSON by Moshi; an entry can carry an event, article or video
 * payload and nest further entries through its items list, forming a tree.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds the adapter for this class, and since every property defaults to null, a
 * key absent from the JSON decodes to null instead of failing.
 */
@JsonClass(generateAdapter = true)
data class Item(
    val id: Long? = null,
    val cellStyle: String? = null,
    val cellType: String? = null,
    val isPremium: Boolean? = null,
    val event: Event? = null,
    val article: Article? = null,
    val video: Video? = null,
    val parentDate: String? = null,
    val parentId: String? = null,
    val parentType: String? = null,
    val publishedDate: String? = null,
    val type: String? = null,
    val autoPlaySettings: List<AutoPlaySettings>? = null,
    val nextVideoURL: String? = null,
    val tracking: Tracking? = null,
    val articlePosition: Int? = null,
    val nowId: String? = null,
    val videoId: String? = null,
    val adTag: String? = null,
    val items: List<Item>? = null
)
