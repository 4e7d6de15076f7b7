/*
 * Maps ArticleComponent.Byline to and from a JSON object with the keys plaintext, contributions
 * and type. fromJson reads each known key through a Moshi adapter, skips the rest, and clears bit
 * 2 of a mask when type is seen. The mask then decides between the direct constructor and a
 * reflected default-argument constructor cached in constructorRef.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ArticleComponent_BylineJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleComponent.Byline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "contributions",
      "type")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "plainText")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "contributions")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Byline>? = null

  /**
   * Capacity 45 is the exact length: 21 characters of prefix, 23 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Byline").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Byline {
    var plainText: String? = null
    var contributions: List<String>? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    // Keys may arrive in any order or repeat; a repeated key overwrites the earlier value.
    while(reader.hasNext()) { when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> plainText = nullableStringAdapter.fromJson(reader)
      1 -> contributions = nullableListOfStringAdapter.fromJson(reader)
      2 -> {
        type = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      else -> Unit
    } }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared, which means type was present, so no default is
    // needed.
    if (mask0 == 0xfffffffb.toInt()) {
      return ArticleComponent.Byline(
        plainText = plainText,
        contributions = contributions,
        type = type
      )
    }
  @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef

      if (constructor == null) {
        // Resolved on first use by the parameter types plus the Int mask and the marker; the
        // volatile field makes the stored reference visible to other threads.
        constructor =
         ArticleComponent.Byline::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@ArticleComponent_BylineJsonAdapter.constructorRef = this }
      }
    return constructor.newInstance(
      plainText,
      contributions,
      type,
      mask0,
      null
    )
  }

  /**
   * A null value is rejected. Null fields are passed to the writer, which emits them or drops them
   * along with their name, depending on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Byline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plainText)
    writer.name("contributions")
    nullableListOfStringAdapter.toJson(writer, value_.contributions)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
