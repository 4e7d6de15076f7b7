/*
 * Reads and writes EmptyComponent as a JSON object with required keys type and data, and hands
 * data to Moshi's adapter for Empty. fromJson collects both values into nullable locals while
 * scanning the object. It builds the component only after endObject, so key order does not matter
 * and extra keys are skipped.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmptyComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmptyComponent>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "type")

  private val emptyAdapter: JsonAdapter<Empty> = moshi.adapter(Empty::class.java, setOf(),
      "data")

  override fun toString(): String {
    return buildString(36) {
      append("GeneratedJsonAdapter(EmptyComponent)")
    }
  }

  override fun fromJson(reader: JsonReader): EmptyComponent {
    var type: String? = null
    var data: Empty? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the Options order: 0 is type, 1 is data. An explicit JSON null throws at
      // once through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> data = emptyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here instead: for {"type":"x"}, data is still null and
    // missingProperty throws.
    return EmptyComponent(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmptyComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    emptyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
