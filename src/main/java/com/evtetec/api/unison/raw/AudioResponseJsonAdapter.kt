/*
 * Reads and writes the AudioResponse envelope, a JSON object whose only known key is audio,
 * passing its value to the Audio adapter from the same Moshi instance. Other keys are skipped, and
 * a null or missing audio throws.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AudioResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("audio")

  private val audioAdapter: JsonAdapter<Audio> = moshi.adapter(Audio::class.java, emptySet(),
      "audio")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AudioResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AudioResponse {
    var audio: Audio? = null
          reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
                    // A null audio value fails immediately with the field path instead of building
                    // a response.
                    0 -> audio =
          audioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "audio", reader)
                    -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AudioResponse(
        audio = audio ?: throw Util.missingProperty("audio", "audio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AudioResponse?) {
    // Null input throws, so callers that need null written must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("audio")
    audioAdapter.toJson(writer, value_.audio)
    writer.endObject()
  }
}
