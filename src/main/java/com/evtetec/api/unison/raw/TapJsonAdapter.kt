/*
 * Converts between a JSON object and Tap, reading "action" and "title" in any order and skipping
 * any other key together with its value. One nullable String adapter from Moshi serves both fields
 * in both directions. toJson writes action then title.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
public class TapJsonAdapter(moshi: Moshi) : JsonAdapter<Tap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tap").append(')') }

  public override fun fromJson(reader: JsonReader): Tap {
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
          // skipValue skips a nested object or array as a whole, so the loop resumes at the next
          // key of this object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tap(
        action = action,
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Tap?) {
    // A null Tap is rejected here, while a null field inside a Tap is passed on to the writer.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
