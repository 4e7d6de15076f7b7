/*
 * Holds an optional action string and icon string for one JSON object.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action (
    val action: String?,
    val icon: String?
)
