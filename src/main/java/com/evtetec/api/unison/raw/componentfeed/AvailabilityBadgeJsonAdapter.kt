/*
 * Converts AvailabilityBadge values to and from JSON objects with the keys "icon" and "title".
 * fromJson walks the object's names and matches them against an options table. It reads each known
 * value with one shared nullable-string adapter, skips unknown names, and constructs the badge
 * after the object closes. toJson writes icon then title.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityBadge>() {
  /**
   * Index 0 is "icon" and index 1 is "title"; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  /**
   * The capacity of 39 is the length of "GeneratedJsonAdapter(AvailabilityBadge)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AvailabilityBadge").append(')')
  }

  override fun fromJson(reader: JsonReader): AvailabilityBadge {
    var icon: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its field null, and a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> icon = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed so the loop stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailabilityBadge(
        icon = icon,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilityBadge?) {
    if (value_ == null) {
      // Only a non-null AvailabilityBadge can be written here; nullable callers must use the
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
