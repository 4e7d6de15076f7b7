/*
 * Maps InlineWebViewComponent to and from a JSON object holding "type" and "data", using Moshi's
 * String adapter and the InlineWebViewData adapter built from the given Moshi. fromJson collects
 * both fields in any order and ignores unknown keys. It builds the component only after the object
 * closes, and toJson writes type then data.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InlineWebViewComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InlineWebViewComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val inlineWebViewDataAdapter: JsonAdapter<InlineWebViewData> =
      moshi.adapter(InlineWebViewData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InlineWebViewComponent").append(')') }

  override fun fromJson(reader: JsonReader): InlineWebViewComponent {
    var type: String? = null
    var data: InlineWebViewData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          // A present but null "data" value is rejected here even though every field inside
          // InlineWebViewData may be null, so {"type":"x","data":{}} parses while
          // {"type":"x","data":null} fails.
          data = inlineWebViewDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InlineWebViewComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InlineWebViewComponent?) {
    // Non-null input is required; callers that need null output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    inlineWebViewDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
