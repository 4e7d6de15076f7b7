/*
 * Converts ArticleComponent.Heading to and from a JSON object with plaintext, level and type keys,
 * all read and written as nullable strings. fromJson fills locals from whatever keys appear and
 * records in a mask whether type was present. It then uses either the primary constructor or a
 * defaults constructor that is found by reflection and cached in constructorRef. toJson writes the
 * three keys in the same order as options.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_HeadingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleComponent.Heading>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "level", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "plainText")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Heading>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Heading").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Heading? {
    var plainText: String? = null
    var level: String? = null
    var type: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          plainText = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // level is read with the String adapter, and Moshi's reader accepts a numeric token such
          // as 2 there as the string "2".
          level = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 (value 4) because type is the third parameter, so -1 becomes 0xfffffffb.
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"plaintext":"Intro","level":"2"} leaves the mask at -1, so the defaults
    // constructor below supplies type.
    if (mask == 0xfffffffb.toInt()) {
      // The defaulted parameter was read, so the primary constructor can be called directly.
      return ArticleComponent.Heading(
          plainText = plainText,
          level = level,
          type = type)
    } else {
      // A defaulted parameter is missing, use the constructor which fills in defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleComponent.Heading> = this.constructorRef ?:
          ArticleComponent.Heading::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments match the looked-up signature: three Strings, the mask, and null for the
      // DefaultConstructorMarker.
      return localConstructor.newInstance(
          plainText,
          level,
          type,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Heading?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plainText)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value_.level)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
