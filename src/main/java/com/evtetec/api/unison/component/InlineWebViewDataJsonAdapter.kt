/*
 * Reads and writes InlineWebViewData as a JSON object with five optional keys. One nullable String
 * adapter serves id, html, url and ratio, and a nullable Size adapter serves size; both come from
 * the supplied Moshi. Missing keys and explicit nulls both leave a field null, so an empty object
 * {} yields data with every field null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Size
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InlineWebViewDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineWebViewData>() {
  /**
   * Positions 0 to 4 here must match the when branches in fromJson and the constructor arguments
   * they feed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "html", "url", "ratio",
      "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableSizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java,
      emptySet(), "size")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InlineWebViewData").append(')') }

  override fun fromJson(reader: JsonReader): InlineWebViewData {
    var id: String? = null
    var html: String? = null
    var url: String? = null
    var ratio: String? = null
    var size: Size? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null checks are needed here, and a repeated key simply overwrites the earlier value.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> html = nullableStringAdapter.fromJson(reader)
        2 -> url = nullableStringAdapter.fromJson(reader)
        3 -> ratio = nullableStringAdapter.fromJson(reader)
        4 -> size = nullableSizeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InlineWebViewData(
        id = id,
        html = html,
        url = url,
        ratio = ratio,
        size = size
    )
  }

  override fun toJson(writer: JsonWriter, value_: InlineWebViewData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written even for null fields; whether those nulls appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("html")
    nullableStringAdapter.toJson(writer, value_.html)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("ratio")
    nullableStringAdapter.toJson(writer, value_.ratio)
    writer.name("size")
    nullableSizeAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
