/*
 * Reads and writes MediaSource as JSON using the same scheme as the Media adapter. A single
 * nullable-string adapter serves both fields. fromJson records the keys it sees in a two-bit mask,
 * and when either key is missing it calls a reflective default-arguments constructor, which it
 * caches in constructorRef.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaSource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<MediaSource>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MediaSource").append(')')
    }

  override fun fromJson(reader: JsonReader): MediaSource? {
    var url: String? = null
    var type: String? = null
    // Bit 0 tracks url and bit 1 tracks type; a key with a null value still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. Example: {"url":"x"} leaves mask0 at 0xfffffffe, so
    // the reflective constructor receives that mask and type takes its declared default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MediaSource(
          url = url,
          type = type
      )
    } else {
      // The signature is the two strings, the int mask and the default-constructor marker, so it
      // must change whenever MediaSource's parameters change.
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          MediaSource::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          url,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaSource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always emitted; whether null values appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
