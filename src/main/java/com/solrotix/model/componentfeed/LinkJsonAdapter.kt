/*
 * Reads and writes Link values for Moshi, passing action to the Action adapter and text to the
 * String adapter. Both constructor defaults are null, so an absent name and an explicit null give
 * the same result, and no mask or reflective constructor is needed.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "text")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * The capacity of 26 equals the length of GeneratedJsonAdapter(Link).
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Link").append(')') }

  override fun fromJson(reader: JsonReader): Link? {
    reader.beginObject()
    var action: Action? = null
    var text: String? = null
    while (reader.hasNext()) {
      // Index 0 is action and index 1 is text, following the options order; a repeated name keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> action = nullableActionAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Link(
        action = action,
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value: Link?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written; null values are dropped or kept according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.action)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
