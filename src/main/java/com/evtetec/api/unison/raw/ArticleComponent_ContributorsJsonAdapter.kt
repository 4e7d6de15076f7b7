/*
 * Maps ArticleComponent.Contributors to and from a JSON object with the keys plaintext,
 * contribution and type, and skips any other key on input. fromJson records in mask0 whether type
 * was present, then builds the object directly or through the reflected default-argument
 * constructor held in constructorRef. toJson writes the three keys back in the same order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ArticleComponent_ContributorsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleComponent.Contributors>() {
  /**
   * selectName indexes 0, 1 and 2 choose the branches in fromJson, so adding a key means extending
   * this list and the when together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "contribution",
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "plainText")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "contribution")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Contributors>? = null

  /**
   * 51 is the exact length: 21 characters of prefix, 29 of class name and the closing parenthesis.
   */
  override fun toString(): String =
      buildString(51) { append("GeneratedJsonAdapter(").append("ArticleComponent.Contributors")
          .append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Contributors {
    var plainText: String? = null
    var contribution: List<String>? = null
    var type: String? = null
    // -1 sets every bit; only bit 2, for type, is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    while(reader.hasNext()) { when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> plainText = nullableStringAdapter.fromJson(reader)
      1 -> contribution = nullableListOfStringAdapter.fromJson(reader)
      2 -> {
        type = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      else -> Unit
    } }
    reader.endObject()
    // This test passes only when type was read. If type was missing, bit 2 stays set and the
    // reflective call below lets type take its declared default.
    if (mask0 == 0xfffffffb.toInt()) {
      return ArticleComponent.Contributors(
        plainText = plainText,
        contribution = contribution,
        type = type
      )
    }
  @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef

      if (constructor == null) {
        // The first call pays for the reflective lookup, and later calls reuse the cached
        // constructor.
        constructor =
         ArticleComponent.Contributors::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@ArticleComponent_ContributorsJsonAdapter.constructorRef = this }
      }
    return constructor.newInstance(
      plainText,
      contribution,
      type,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Contributors?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plainText)
    writer.name("contribution")
    nullableListOfStringAdapter.toJson(writer, value_.contribution)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
