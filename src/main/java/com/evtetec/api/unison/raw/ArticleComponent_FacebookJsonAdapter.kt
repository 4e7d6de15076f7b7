/*
 * Maps ArticleComponent.Facebook to and from a JSON object with url and type keys, both decoded by
 * one nullable String adapter. fromJson tolerates missing, extra and reordered keys, and clears a
 * mask bit when it sees type. It then calls either the primary constructor or the defaults
 * constructor cached in constructorRef. toJson emits url and type in that order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_FacebookJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleComponent.Facebook>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Facebook>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Facebook").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Facebook? {
    var url: String? = null
    var type: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 (value 2) because type is the second constructor parameter, so -1 becomes
          // 0xfffffffd.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key, such as a stray id, has both its name and its value consumed, which
          // keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffd.toInt()) {
      // The defaulted parameter was read, so the primary constructor can be called directly.
      return ArticleComponent.Facebook(
          url = url,
          type = type)
    } else {
      // A defaulted parameter is missing, use the constructor which fills in defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleComponent.Facebook> = this.constructorRef ?:
          ArticleComponent.Facebook::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          type,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Facebook?) {
    // A null url or type is still handed to the String adapter. Whether that key then appears
    // depends on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
