/*
 * Converts Links to and from JSON objects keyed start, length and url. fromJson clears one mask
 * bit for each key it sees. It then uses the plain constructor if all three keys appeared, or a
 * cached reflective constructor that fills the absent ones with their defaults.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Source:  [com.evtetec.api.unison.raw.Links]
 */
class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "start")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Cached on first use by the default-filling path, and volatile so other threads see the stored
   * value.
   */
  @Volatile
  private var constructorRef: Constructor<Links>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }

  override fun fromJson(reader: JsonReader): Links {
    var _reader = reader
    _reader.beginObject()
    var start: Int? = null
    var length: Int? = null
    var url: String? = null
    // Bits 0, 1 and 2 track start, length and url, and each bit clears when its key is seen, even
    // for a JSON null.
    var _mask = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          start = nullableIntAdapter.fromJson(_reader)
          _mask = _mask and 1.inv()
        }
        1 -> {
          length = nullableIntAdapter.fromJson(_reader)
          _mask = _mask and 2.inv()
        }
        2 -> {
          url = nullableStringAdapter.fromJson(_reader)
          _mask = _mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so every key was present.
    if (_mask == 0xfffffff8.toInt()) {
      return Links(
        start = start,
        length = length,
        url = url,
      )
    } else {
      // For {"start":3} the mask is 0xfffffffe, so bits 1 and 2 stay set and length and url take
      // their defaults.
      val localConstructor: Constructor<Links> = this.constructorRef ?:
          Links::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          start,
          length,
          url,
          _mask,
          null)
    }
  }

  /**
   * Writes all three keys whether or not they held defaults when read.
   */
  override fun toJson(writer: JsonWriter, value_: Links?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableIntAdapter.toJson(writer, value_.start)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value_.length)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
