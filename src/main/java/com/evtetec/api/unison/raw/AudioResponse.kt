/*
 * Wraps the single required Audio object returned under the audio key.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioResponse (
  val audio: Audio
)
