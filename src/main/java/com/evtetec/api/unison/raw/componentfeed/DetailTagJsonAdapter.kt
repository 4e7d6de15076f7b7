/*
 * Maps DetailTag to and from JSON with two delegates from the supplied Moshi: one nullable String
 * adapter shared by the five text properties and one nullable Int adapter for quantity. Reading
 * matches names against the options list, keeps the last value of a repeated name, skips unknown
 * names, and never fails on a missing property, since all six are optional. Writing emits all six
 * names in declaration order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailTagJsonAdapter(moshi: Moshi) : JsonAdapter<DetailTag>() {
  /**
   * Indexes 0 to 5 in this list must stay aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("format", "quantity", "title",
      "type", "color", "dateFormat")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "format")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null gives a null quantity rather
   * than an error; a fractional number such as 2.5 still fails because it does not fit an int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

  override fun toString(): String = "GeneratedJsonAdapter(DetailTag)"

  override fun fromJson(reader: JsonReader): DetailTag {
    var format: String? = null
    var quantity: Int? = null
    var title: String? = null
    var type: String? = null
    var color: String? = null
    var dateFormat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> format = nullableStringAdapter.fromJson(reader)
        1 -> quantity = nullableIntAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> color = nullableStringAdapter.fromJson(reader)
        5 -> dateFormat = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DetailTag(
        format = format,
        quantity = quantity,
        title = title,
        type = type,
        color = color,
        dateFormat = dateFormat
    )
  }

  /**
   * Each of the six names is written even for null values; the writer's serializeNulls setting
   * decides whether those null pairs reach the output.
   */
  override fun toJson(writer: JsonWriter, value_: DetailTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("dateFormat")
    nullableStringAdapter.toJson(writer, value_.dateFormat)
    writer.endObject()
  }
}
