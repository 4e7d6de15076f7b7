/*
 * Converts between a JSON object and Crop, mapping name, url and size by their position in the
 * options list. One string adapter serves both name and url, and size goes through the Size
 * adapter taken from Moshi. Absent keys leave fields null, and toJson writes all three keys in
 * that same order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CropJsonAdapter(moshi: Moshi) : JsonAdapter<Crop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "url", "size")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableSizeAdapter: JsonAdapter<Size?> =
      moshi.adapter(Size::class.java, emptySet(), "size")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Crop").append(')') }

  override fun fromJson(reader: JsonReader): Crop? {
    var name: String? = null
    var url: String? = null
    var size: Size? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0, 1 or 2 by position in options, and a repeated key overwrites the
      // earlier value, so {"url":"a","url":"b"} yields url b.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> size = nullableSizeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Crop(
        name = name,
        url = url,
        size = size)
  }

  override fun toJson(writer: JsonWriter, value: Crop?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("size")
    nullableSizeAdapter.toJson(writer, value.size)
    writer.endObject()
  }
}
