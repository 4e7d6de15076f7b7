/*
 * Reads and writes ExpandableBodyBehaviour as a JSON object with three required keys: type,
 * collapsedLineCount and collapsedCharacterCount. fromJson fills three nullable locals in whatever
 * order the keys arrive and skips unknown keys. It checks for absent keys only once the object is
 * closed. toJson writes the three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpandableBodyBehaviourJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpandableBodyBehaviour>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "collapsedLineCount", "collapsedCharacterCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "type")

  /**
   * This one primitive-int adapter serves both collapsedLineCount and collapsedCharacterCount,
   * though it is requested under the first name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(),
      "collapsedLineCount")

  override fun toString(): String {
    return buildString(45) {
      append("GeneratedJsonAdapter(ExpandableBodyBehaviour)")
    }
  }

  override fun fromJson(reader: JsonReader): ExpandableBodyBehaviour {
    var type: String? = null
    var collapsedLineCount: Int? = null
    var collapsedCharacterCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0, 1 and 2 match the Options order. selectName returns -1 for any other key, which
      // is then skipped together with its value.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> collapsedLineCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("collapsedLineCount", "collapsedLineCount", reader)
        2 -> collapsedCharacterCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("collapsedCharacterCount", "collapsedCharacterCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"expand","collapsedLineCount":3} reaches here with collapsedCharacterCount
    // still null, so missingProperty throws for it.
    return ExpandableBodyBehaviour(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      collapsedLineCount = collapsedLineCount ?: throw Util.missingProperty("collapsedLineCount", "collapsedLineCount", reader),
      collapsedCharacterCount = collapsedCharacterCount ?: throw Util.missingProperty("collapsedCharacterCount", "collapsedCharacterCount", reader)
    )
  }

  /**
   * A null value throws here; wrapping the adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: ExpandableBodyBehaviour?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("collapsedLineCount")
    intAdapter.toJson(writer, value_.collapsedLineCount)
    writer.name("collapsedCharacterCount")
    intAdapter.toJson(writer, value_.collapsedCharacterCount)
    writer.endObject()
  }
}
