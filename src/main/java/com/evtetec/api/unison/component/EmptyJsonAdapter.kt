/*
 * Reads and writes Empty as a JSON object whose only required key is title, a string. fromJson
 * skips every other key and rejects an explicit null title as soon as it is read. After the object
 * closes, it rejects a missing title. toJson refuses a null Empty and otherwise writes the single
 * title pair.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmptyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Empty>() {

  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "title")

  override fun toString(): String {
    return buildString(27) {
      append("GeneratedJsonAdapter(Empty)")
    }
  }

  override fun fromJson(reader: JsonReader): Empty {
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} the loop never runs, title stays null and missingProperty throws here.
    return Empty(
      title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Empty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
