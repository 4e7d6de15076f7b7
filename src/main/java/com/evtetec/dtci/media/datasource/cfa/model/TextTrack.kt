/*
 * Four optional string fields, each null by default, with a Moshi-generated JSON adapter.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextTrack(
  val name: String? = null,
  val language: String? = null,
  val source: String? = null,
  val contentType: String? = null
)
