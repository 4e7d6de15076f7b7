/*
 * Reads and writes FacetRange JSON and requires both min and max. An explicit null fails at once
 * via unexpectedNull, and a key never seen fails after the object closes via missingProperty. One
 * String adapter serves both keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FacetRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FacetRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "min",
      "max")

  /**
   * Also used for max; a JSON null comes back as null, which fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "min")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("FacetRange").append(')')
      }

  override fun fromJson(reader: JsonReader): FacetRange {
    reader.beginObject()
    var min: String? = null
    var max: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"min":null} throws here, before max is examined.
        0 -> min = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
            reader)
        1 -> max = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"min":"1"} is read without error but throws here for max, because max stayed null.
    return FacetRange(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max ?: throw Util.missingProperty("max", "max", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacetRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    stringAdapter.toJson(writer, value_.min)
    writer.name("max")
    stringAdapter.toJson(writer, value_.max)
    writer.endObject()
  }
}
