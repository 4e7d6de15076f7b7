/*
 * Converts a Transition to and from a JSON object with "from" and "to" keys. Each key holds a
 * ContentInfo handled by one ContentInfo adapter obtained from Moshi. fromJson skips unknown keys,
 * rejects explicit nulls and requires both keys, so it needs no defaults constructor. toJson
 * writes from, then to.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Transition].
 */
internal class TransitionJsonAdapter(moshi: Moshi) : JsonAdapter<Transition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  /**
   * One adapter serves both keys; the "from" argument is only the field name Moshi uses in its
   * error messages.
   */
  private val contentInfoAdapter: JsonAdapter<ContentInfo> =
      moshi.adapter(ContentInfo::class.java, emptySet(), "from")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Transition").append(')')
  }

  override fun fromJson(reader: JsonReader): Transition {
    var from: ContentInfo? = null
    var to: ContentInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A later duplicate key overwrites the earlier value; a JSON null throws unexpectedNull.
        0 -> from = contentInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
            reader)
        1 -> to = contentInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
            reader)
      }
    }
    reader.endObject()
    // A key never seen leaves its variable null and throws missingProperty, so {"from":{}} fails
    // naming "to".
    return Transition(
      from = from ?: throw Util.missingProperty("from", "from", reader),
      to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Transition?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    contentInfoAdapter.toJson(writer, value.from)
    writer.name("to")
    contentInfoAdapter.toJson(writer, value.to)
    writer.endObject()
  }
}
