/*
 * Maps ArticleComponent.Dek to and from a JSON object whose text key is spelled plaintext, while
 * the Kotlin property is plainText. fromJson collects both keys and notes in a mask whether type
 * was present. It then uses the primary constructor or a cached defaults constructor. toJson
 * writes plaintext, then type.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_DekJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleComponent.Dek>() {
  /**
   * selectName returns 0 for plaintext and 1 for type. A key spelled plainText does not match
   * exactly, so it is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "plainText")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Dek>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Dek").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Dek? {
    var plainText: String? = null
    var type: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          plainText = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          // 0xfffffffd clears bit 1 (value 2), the position of type among the two constructor
          // parameters. A duplicate key just overwrites the earlier value.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when type was read. Otherwise it stays -1 and is handed to the
    // defaults constructor below.
    if (mask == 0xfffffffd.toInt()) {
      // The defaulted parameter was read, so the primary constructor can be called directly.
      return ArticleComponent.Dek(
          plainText = plainText,
          type = type)
    } else {
      // A defaulted parameter is missing, use the constructor which fills in defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleComponent.Dek> = this.constructorRef ?:
          ArticleComponent.Dek::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments follow the getDeclaredConstructor signature: two Strings, the Int mask, then
      // null for the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          plainText,
          type,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Dek?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plainText)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
