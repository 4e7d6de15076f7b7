/*
 * Reads and writes Inline as a JSON object whose action and title are each a string or null, both
 * handled by one shared nullable string adapter. No bitmask is needed because neither property has
 * a default. An absent key just stays null, unknown keys are skipped, and a repeated key keeps its
 * last value.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InlineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Inline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  override fun toString(): String = "GeneratedJsonAdapter(Inline)"

  override fun fromJson(reader: JsonReader): Inline {
    var action: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Inline(
        action = action,
        title = title
    )
  }

  /**
   * Both keys are written for every non-null value, in the same order that fromJson uses to index
   * them.
   */
  override fun toJson(writer: JsonWriter, value_: Inline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
