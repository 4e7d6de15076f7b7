/*
 * Converts Audio to and from JSON objects with Moshi, matching field names against a fixed name
 * table and passing each value to a per-type adapter taken from the given Moshi instance. Reading
 * collects fields into locals, skips unknown names, and builds Audio only once the object closes,
 * failing if id was absent or null. Writing emits all five names in fixed order, with null values
 * included.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioJsonAdapter(moshi: Moshi) : JsonAdapter<Audio>() {
  /**
   * Index order here must match the when branches in fromJson, so id is 0 and thumbnail is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "playbackId",
      "metadata", "thumbnail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableMetadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val nullableThumbnailAdapter: JsonAdapter<Thumbnail> =
      moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Audio").append(')')
  }

  override fun fromJson(reader: JsonReader): Audio {
    var id: String? = null
          var title: String? = null
          var playbackId: String? = null
          var metadata: Metadata? = null
          var thumbnail: Thumbnail? = null
          reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
                    0 -> {
          // A JSON null for id is rejected at once rather than later, since Audio.id cannot be
          // null.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
                    1 -> title = nullableStringAdapter.fromJson(reader)
                    2 -> playbackId = nullableStringAdapter.fromJson(reader)
                    3 -> metadata = nullableMetadataAdapter.fromJson(reader)
                    4 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
                    -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader stays aligned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields never seen stay null, while a missing id key throws with the reader's path.
    return Audio(
        id = id ?: throw Util.missingProperty("id", "id", reader),
      title = title,
      playbackId = playbackId,
      metadata = metadata,
      thumbnail = thumbnail
    )
  }

  override fun toJson(writer: JsonWriter, value_: Audio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("playbackId")
    nullableStringAdapter.toJson(writer, value_.playbackId)
    writer.name("metadata")
    nullableMetadataAdapter.toJson(writer, value_.metadata)
    writer.name("thumbnail")
    nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }
}
