/*
 * Reads and writes the one-property ContentTypeBadge object, using a nullable String adapter from
 * the given Moshi for icon. fromJson accepts an empty object, or one with only unknown names, and
 * returns a badge whose icon is null, while toJson always emits the icon name and leaves dropping
 * a null value to the writer's serializeNulls setting.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTypeBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<ContentTypeBadge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "icon")

  override fun toString(): String = "GeneratedJsonAdapter(ContentTypeBadge)"

  /**
   * If "icon" appears more than once, the last value read is kept.
   */
  override fun fromJson(reader: JsonReader): ContentTypeBadge {
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentTypeBadge(
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentTypeBadge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
