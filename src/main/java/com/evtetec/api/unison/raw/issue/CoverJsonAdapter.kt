/*
 * Reads and writes Cover as a JSON object whose single required key, content, is handled by
 * Moshi's adapter for Content.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoverJsonAdapter(moshi: Moshi) : JsonAdapter<Cover>() {

  private val options: JsonReader.Options = JsonReader.Options.of("content")


  private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java,
      emptySet(), "content")

  /**
   * Capacity 27 equals the length of GeneratedJsonAdapter(Cover).
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Cover").append(')')
  }

  override fun fromJson(reader: JsonReader): Cover {
    var content0: Content? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // JSON null for content fails at once with unexpectedNull; a missing key is caught after
          // the loop by missingProperty, so a Cover is never built without content.
          content0 = contentAdapter.fromJson(reader)
          if (content0 == null) {
          throw Util.unexpectedNull("content", "content", reader)
          }
        }
      }
    }
    reader.endObject()
    return Cover(
      content = content0 ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  /**
   * A null Cover throws here, so callers must wrap this adapter with nullSafe() to write JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: Cover?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
