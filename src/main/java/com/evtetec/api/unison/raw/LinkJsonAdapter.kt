/*
 * Converts Link to and from JSON objects keyed start, length and url. fromJson collects known
 * values through shared nested adapters, skips unknown keys and builds Link once the object
 * closes.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Source:  [com.evtetec.api.unison.raw.Link]
 */
class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "url")

  /**
   * One nullable Int adapter reads and writes both start and length.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "start")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Link").append(')') }

  override fun fromJson(reader: JsonReader): Link {
    var _reader = reader
    _reader.beginObject()
    var start: Int? = null
    var length: Int? = null
    var url: String? = null
    while (_reader.hasNext()) {
      // The index follows the options order: 0 is start, 1 is length, 2 is url and -1 is unknown.
      when (_reader.selectName(options)) {
        0 -> start = nullableIntAdapter.fromJson(_reader)
        1 -> length = nullableIntAdapter.fromJson(_reader)
        2 -> url = nullableStringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Fields never seen stay null, which Link accepts since all of its properties are nullable.
    return Link(
        start = start,
        length = length,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Link?) {
    // Null fields are handed to the nested adapters, and whether their keys appear depends on the
    // writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableIntAdapter.toJson(writer, value_.start)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value_.length)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
