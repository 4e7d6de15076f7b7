/*
 * Converts LevelActivities to and from JSON, requiring title and description and allowing url to
 * be absent. fromJson records in a bit mask whether url appeared. It then picks either the plain
 * constructor or a reflective one that applies url's default. The reflective constructor is looked
 * up once and cached in constructorRef.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Source:  [com.evtetec.api.unison.raw.LevelActivities]
 */
class LevelActivitiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LevelActivities>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Volatile so that a constructor cached by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<LevelActivities>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LevelActivities").append(')') }

  override fun fromJson(reader: JsonReader): LevelActivities {
    var _reader = reader
    _reader.beginObject()
    var title: String? = null
    var description: String? = null
    var url: String? = null
    // All bits start set, and bit 2 is cleared once url is read, even if its value is null.
    var _mask = -1
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // A JSON null for title throws here, while an absent title throws only after the object is
        // closed.
        0 -> title = stringAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("title", "title", _reader)

        1 -> description = stringAdapter.fromJson(_reader) ?:
            throw Util.unexpectedNull("description", "description", _reader)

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
    // 0xfffffffb is -1 with only bit 2 cleared, meaning url was present, so its value is passed
    // directly.
    if (_mask == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return LevelActivities(
        title = title ?: throw Util.missingProperty("title", "title", _reader),
        description = description ?: throw Util.missingProperty("description", "description", _reader),
        url = url,
      )
    } else {
      // Otherwise url was absent and the mask stays -1. Its set bit 2 tells the constructor that
      // takes a trailing int mask and marker to use url's default of null.
      val localConstructor: Constructor<LevelActivities> = this.constructorRef ?:
          LevelActivities::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", _reader),
          description ?: throw Util.missingProperty("description", "description", _reader),
          url,
          _mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LevelActivities?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
