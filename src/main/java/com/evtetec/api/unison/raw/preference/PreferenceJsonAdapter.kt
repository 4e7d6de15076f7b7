/*
 * Converts a Preference to and from a JSON object keyed "id" and "type" through Moshi. Reading
 * matches each key against a prepared option list, hands the value to a String or PreferenceType
 * adapter obtained from Moshi, and skips unknown keys. Writing emits both keys in a fixed order.
 * Both values must be present and non-null when read.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PreferenceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Preference>() {
  /**
   * selectName returns the index in this list: 0 is "id" and 1 is "type". Reordering it would
   * break the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val preferenceTypeAdapter: JsonAdapter<PreferenceType> =
      moshi.adapter(PreferenceType::class.java, emptySet(), "type")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Preference").append(')')
    }

  override fun fromJson(reader: JsonReader): Preference {
    var id: String? = null
    var type: PreferenceType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here rather than leaving id unset.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = preferenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the loop stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, so a missing id or type fails only after the whole
    // object is read. A repeated key keeps its last value.
    return Preference(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Preference?) {
    // A null Preference is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("id")
      stringAdapter.toJson(writer, value_.id)
      name("type")
      preferenceTypeAdapter.toJson(writer, value_.type)
      endObject()
    }
  }
}
