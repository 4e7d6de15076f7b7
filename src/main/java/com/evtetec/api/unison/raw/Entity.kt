/*
 * Moshi-mapped reference that pairs a required id with a required type string.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Entity(val id: String, val type: String)
