/*
 * Maps FormattedTextSpan to and from JSON. The three keys are matched by their index in the
 * options table, and each value goes to a nullable Int or TextFormat adapter created once in the
 * constructor. Unknown keys are skipped, and no key is required.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FormattedTextSpanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormattedTextSpan>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "start",
      "length",
      "style")

  /**
   * The boxed Int lets a JSON null decode to null, and this one adapter serves both start and
   * length.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "start")

  /**
   * How TextFormat is encoded is left to whichever adapter Moshi resolves for it.
   */
  private val nullableTextFormatAdapter: JsonAdapter<TextFormat?> =
      moshi.adapter(TextFormat::class.java, emptySet(), "style")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("FormattedTextSpan").append(')')
      }

  override fun fromJson(reader: JsonReader): FormattedTextSpan {
    reader.beginObject()
    var start: Int? = null
    var length: Int? = null
    var style: TextFormat? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start = nullableIntAdapter.fromJson(reader)
        1 -> length = nullableIntAdapter.fromJson(reader)
        2 -> style = nullableTextFormatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"start":3,"style":null} yields start 3, length null and style null.
    return FormattedTextSpan(
        start = start,
        length = length,
        style = style
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormattedTextSpan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableIntAdapter.toJson(writer, value_.start)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value_.length)
    writer.name("style")
    nullableTextFormatAdapter.toJson(writer, value_.style)
    writer.endObject()
  }
}
