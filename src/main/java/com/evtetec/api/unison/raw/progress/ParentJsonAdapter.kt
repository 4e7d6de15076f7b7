/*
 * Converts a Parent to and from a JSON object whose only known key is "id". Reading keeps that
 * string, which may be absent or null, and skips every other key. Writing emits an object with
 * just that key and refuses a null Parent.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ParentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Parent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Parent").append(')')
    }

  override fun fromJson(reader: JsonReader): Parent {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is accepted. A repeated key keeps its last value.
        0 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown entries are skipped whole, so {"id":"a","extra":{}} reads as Parent(id = "a").
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Parent(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: Parent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("id")
      nullableStringAdapter.toJson(writer, value_.id)
      endObject()
    }
  }
}
