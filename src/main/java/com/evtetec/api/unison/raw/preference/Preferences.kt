/*
 * Wraps an optional list of Preference values held under the JSON key "preference".
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Preferences(
  @Json(name = "preference")
  val preference: List<Preference>?
)
