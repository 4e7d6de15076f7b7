/*
 * Moshi adapter for ContentData that reads the flat id and type fields and then picks the subclass
 * from type. Writing reverses this, and reading and writing share one nullable-string adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Picks the ContentData subtype from "type"; an unknown label gives ContentData.Unknown.
 */
class ContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData>() {
  /**
   * Order matters: selectName returns 0 for id and 1 for type, which matches the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(ContentData)"

  override fun fromJson(reader: JsonReader): ContentData {
    var id: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Keys other than id and type are skipped along with their values, so extra fields never
          // make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matching is exact and case-sensitive. {"type":"Video"} gives Unknown(id, "Video"), and a
    // missing type gives Unknown(id, null).
    return when (type) {
      "photo" -> ContentData.Photo(id)
      "gallery" -> ContentData.Gallery(id)
      "video" -> ContentData.Video(id)
      "audio" -> ContentData.Audio(id)
      else -> ContentData.Unknown(id, type)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("type")
    // Known subclasses write their fixed label, and Unknown writes its stored type, so reading and
    // then writing keeps the original label.
    nullableStringAdapter.toJson(writer, when (value_) {
      is ContentData.Photo -> "photo"
      is ContentData.Gallery -> "gallery"
      is ContentData.Video -> "video"
      is ContentData.Audio -> "audio"
      is ContentData.Unknown -> value_.type
    })
    writer.endObject()
  }
}
