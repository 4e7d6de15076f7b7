/*
 * Converts ImageComponent values to and from a JSON object with the keys "type" and "data". The
 * string goes through Moshi's String adapter and the nested object through the ImageData adapter,
 * both taken from the same Moshi instance. Reading accepts the keys in any order, skips unknown
 * ones and requires both keys to be present and non-null; writing emits "type" before "data".
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageComponent>() {
  /**
   * selectName returns 0 for "type" and 1 for "data", so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val imageDataAdapter: JsonAdapter<ImageData> = moshi.adapter(ImageData::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ImageComponent").append(')') }

  override fun fromJson(reader: JsonReader): ImageComponent {
    var type: String? = null
    var data: ImageData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the last one wins because each branch overwrites its local; e.g.
      // {"data":{...},"type":"a","extra":[1]} yields type "a", with "extra" skipped.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          data = imageDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageComponent(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    imageDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
