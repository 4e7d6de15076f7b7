/*
 * Converts Dek to and from a JSON object with one key, plaintext, whose value may be a string or
 * null. fromJson walks the object's names, matches them against the options table and skips any
 * other key with its value. toJson always writes the key, even when its value is null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DekJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Dek>() {

  private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "plaintext")

  override fun toString(): String {
    return buildString(25) { append("GeneratedJsonAdapter(Dek)") }
  }

  override fun fromJson(reader: JsonReader): Dek {
    var plaintext: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave plaintext null. If the key repeats, the
        // last value read wins.
        0 -> plaintext = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Dek(
      plaintext = plaintext
    )
  }

  override fun toJson(writer: JsonWriter, value_: Dek?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plaintext)
    writer.endObject()
  }
}
