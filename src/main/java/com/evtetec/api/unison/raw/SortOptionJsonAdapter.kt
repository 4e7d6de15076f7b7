/*
 * Converts between a JSON object and SortOption, matching the keys "text" and "value" in any order
 * and dropping any other key along with its value. One nullable String adapter from Moshi serves
 * both fields in both directions. toJson writes text then value and passes null fields to the
 * writer as nulls.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class SortOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SortOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SortOption").append(')') }

  public override fun fromJson(reader: JsonReader): SortOption {
    var text: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed; if a
      // key repeats, the last value read wins.
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SortOption(
        text = text,
        value = value
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: SortOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
