/*
 * Holds an activity's title and description, with an optional url defaulting to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LevelActivities(
    val title: String,
    val description: String,
    val url: String? = null
)
