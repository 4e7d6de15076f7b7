/*
 * Holds an optional icon string and title string for one JSON object.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityBadge (
        val icon: String?,
        val title: String?
)
