/*
 * Crop holds a nullable name, url and size; CropJsonAdapter reads and writes it.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crop(
  val name: String?,
  val url: String?,
  val size: Size?
)
