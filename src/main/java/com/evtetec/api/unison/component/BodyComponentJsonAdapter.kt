/*
 * Reads and writes a BodyComponent as a JSON object with the keys type and data, passing each
 * value to an adapter obtained from the given Moshi instance. fromJson scans keys in any order and
 * skips unknown ones, then requires both keys to have appeared with non-null values before
 * building the component. toJson writes type before data and rejects a null component unless the
 * adapter is wrapped with nullSafe().
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see BodyComponent
 * @see "Body.kt"
 *
 * @param moshi The moshi instance
 */
class BodyComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BodyComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val bodyAdapter: JsonAdapter<Body> = moshi.adapter(Body::class.java, emptySet(), "data")


  override fun fromJson(reader: JsonReader): BodyComponent {
    var type: String? = null
    var body: Body? = null

      reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for type, 1 for data) or -1 for an
      // unknown key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          body = bodyAdapter.fromJson(reader)
          if (body == null) {
              throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
      reader.endObject()
    // A key present with a null value has already failed inside the loop as unexpected null; these
    // checks cover a key that never appeared.
    if (type == null) {
        throw Util.missingProperty("type", "type", reader)
    }
      if (body == null) {
          throw Util.missingProperty("data_", "data", reader)
      }
      return BodyComponent(type, body)
  }


  override fun toJson(writer: JsonWriter, value_: BodyComponent?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

      writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    bodyAdapter.toJson(writer, value_.data)
      writer.endObject()
  }


  override fun toString(): String = "GeneratedJsonAdapter("+"BodyComponent"+")"
}
