/*
 * Reads and writes Web as a JSON object whose only recognized key is href, skipping any other
 * keys. fromJson records in bit 0 of a mask whether href appeared. If it did, the plain
 * constructor runs; otherwise a cached reflected default-argument constructor receives the mask so
 * href takes its declared default.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Web>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<Web>? = null

  /**
   * Capacity 25 matches GeneratedJsonAdapter(Web): 21 + 3 + 1 characters.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Web").append(')')
  }

  override fun fromJson(reader: JsonReader): Web {
    var href: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so href was present, even as JSON null. An absent href
    // leaves the mask at -1, and the object is built through the reflected constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      return Web(
        href = href
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: Web::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          href,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Web?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.endObject()
  }
}
