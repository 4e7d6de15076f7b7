/*
 * Converts between a JSON object and Cover, reading and writing its single nullable url field
 * through a string adapter obtained from the Moshi instance. fromJson walks the object's names,
 * keeping url and skipping any other key, while toJson always emits an object with a url entry.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoverJsonAdapter(moshi: Moshi) : JsonAdapter<Cover>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * Capacity 27 is the exact result length: 21 for the prefix, 5 for Cover and 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Cover").append(')') }

  override fun fromJson(reader: JsonReader): Cover? {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Cover(
        url = url)
  }

  override fun toJson(writer: JsonWriter, value: Cover?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
