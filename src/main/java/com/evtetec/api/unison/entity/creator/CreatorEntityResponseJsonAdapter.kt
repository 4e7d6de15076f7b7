/*
 * Reads and writes the JSON envelope holding one creator, handing the nested object to the Creator
 * adapter obtained from Moshi. Decoding fails if the creator key is absent or null.
 */
package com.evtetec.api.unison.entity.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatorEntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreatorEntityResponse>() {
  private val options = JsonReader.Options.of("creator")

  private val creatorAdapter = moshi.adapter<Creator>(Creator::class.java, emptySet(), "creator")

  /**
   * Capacity 43 fits the result exactly: 21 prefix characters, 21 for the type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreatorEntityResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreatorEntityResponse {
    var creator: Creator? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          creator = creatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creator",
              "creator", reader)
        }
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields do not break decoding.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated creator key keeps the last value, and a missing key raises Moshi's
    // missing-property error.
    return CreatorEntityResponse(
        creator = creator ?: throw Util.missingProperty("creator", "creator", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatorEntityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creator")
    creatorAdapter.toJson(writer, value_.creator)
    writer.endObject()
  }
}
