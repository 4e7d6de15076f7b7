/*
 * Holds an optional parent id read from the JSON key "id".
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Parent(
  @Json(name = "id")
  val id: String?
)
