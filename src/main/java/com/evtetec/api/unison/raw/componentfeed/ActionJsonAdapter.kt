/*
 * Converts Action values to and from JSON objects with the keys "action" and "icon". fromJson
 * reads names in any order, matches each against a fixed options table and reads the value with
 * one shared nullable-string adapter. It builds the Action after the object closes. toJson writes
 * both keys in a fixed order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
  /**
   * Index 0 is "action" and index 1 is "icon"; the branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "icon")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * The capacity of 28 is the exact length of "GeneratedJsonAdapter(Action)": 21 characters of
   * prefix, 6 of the name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')')
  }

  override fun fromJson(reader: JsonReader): Action {
    var action: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched option index, or -1 for a name not in the table. A key that
      // never appears leaves its field null, so an empty object yields Action(null, null).
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Action(
        action = action,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      // Only a non-null Action can be written here; nullable callers must use the nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
