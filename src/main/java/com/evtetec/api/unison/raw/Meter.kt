/*
 * Holds a required eligibility time string and remaining count from JSON.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meter(
    @Json(name = "eligibleTime")
    val eligibleTime: String,
    @Json(name = "remaining")
    val remaining: Int
)
