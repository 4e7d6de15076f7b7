/*
 * Six detail tag properties, all nullable, so any of them may be absent from the JSON.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailTag(
  val format: String?,
  val quantity: Int?,
  val title: String?,
  val type: String?,
  val color: String?,
  val dateFormat: String?
)
