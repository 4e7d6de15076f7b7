/*
 * Reads and writes Links values for Moshi, passing mobile and web to their own delegate adapters.
 * Both constructor defaults are null, so the locals go straight to the constructor, and an absent
 * name reads the same as an explicit null.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "web")

  private val nullableMobileAdapter: JsonAdapter<Mobile?> = moshi.adapter(Mobile::class.java,
      emptySet(), "mobile")

  private val nullableWebAdapter: JsonAdapter<Web?> = moshi.adapter(Web::class.java, emptySet(),
      "web")

  /**
   * The capacity of 27 equals the length of GeneratedJsonAdapter(Links): 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }

  override fun fromJson(reader: JsonReader): Links? {
    reader.beginObject()
    var mobile: Mobile? = null
    var web: Web? = null
    while (reader.hasNext()) {
      // Index 0 is mobile and index 1 is web, following the options order; a repeated name keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> mobile = nullableMobileAdapter.fromJson(reader)
        1 -> web = nullableWebAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Links(
        mobile = mobile,
        web = web
    )
  }

  override fun toJson(writer: JsonWriter, value: Links?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written; null values are dropped or kept according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("mobile")
    nullableMobileAdapter.toJson(writer, value.mobile)
    writer.name("web")
    nullableWebAdapter.toJson(writer, value.web)
    writer.endObject()
  }
}
