/*
 * Reads and writes ImageData as a JSON object with one required key, "image". That value goes
 * through the Image adapter taken from the supplied Moshi instance, and any other key is skipped
 * on read.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageData").append(')') }

  override fun fromJson(reader: JsonReader): ImageData {
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null here fails at once, while an absent key fails only after the object
          // ends, in the missingProperty check below.
          image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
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
    return ImageData(
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
