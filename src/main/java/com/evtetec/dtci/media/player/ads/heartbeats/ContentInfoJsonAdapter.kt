/*
 * Reads and writes ContentInfo as a JSON object with "type" and "id" keys, delegating each value
 * to adapters obtained from Moshi. fromJson skips unknown keys and records in a bit mask which
 * known keys it saw. When both keys were seen, it calls the constructor directly. Otherwise it
 * passes the mask to the reflected defaults constructor, so any missing field takes its Kotlin
 * default. toJson always writes type, then id.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [ContentInfo] with the following notes:
 * - This adapter writes from the 'type' and 'id' properties of [ContentInfo] and
 *   [isAd][ContentInfo.isAd] is ignored
 */
internal class ContentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentInfo>() {
  /**
   * Index order must match the when branches in fromJson: 0 is type, 1 is id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  private val contentTypeAdapter: JsonAdapter<ContentType> =
      moshi.adapter(ContentType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContentInfo").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<ContentInfo>? = null

  override fun fromJson(reader: JsonReader): ContentInfo {
    // Starts with all bits set; bit 0 is cleared once type is read and bit 1 once id is read.
    var mask0 = -1
    var type: ContentType? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null throws instead of falling back to the default.
          type = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with the two low bits cleared, the state after both keys are read; if a key
    // repeats, the last value wins.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters were read, call constructor directly.
      ContentInfo(type!!, id!!)
    } else {
      // The defaults constructor takes the fields, the mask and a marker. Set bits choose
      // defaults, so {"id":"x"} gives mask 0xfffffffd and type OTHER.
      val localConstructor: Constructor<ContentInfo> = this.constructorRef ?:
          ContentInfo::class.java.getDeclaredConstructor(ContentType::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(type, id, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ContentInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    contentTypeAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
