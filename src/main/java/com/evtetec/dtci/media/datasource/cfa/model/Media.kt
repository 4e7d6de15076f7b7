/*
 * Describes one media item decoded by Moshi's generated adapter. Every field has a default, so any
 * key missing from the JSON leaves null, zero or an empty collection.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    val id: String? = null,
    val title: String? = null,
    val source: MediaSource? = null,
    val description: String? = null,
    val duration: Int = 0,
    val language: String? = null,
    val type: String? = null,
    val entityType: String? = null,
    val streamType: String? = null,
    val tracking: Map<String, Map<String, Any>> = mapOf(),
    val authenticationTypes: List<String> = listOf(),
    val images: List<MediaImage> = listOf(),
    val textTracks: List<TextTrack> = listOf(),
)
