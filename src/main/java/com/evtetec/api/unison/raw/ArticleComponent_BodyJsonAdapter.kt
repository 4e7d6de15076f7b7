/*
 * Maps ArticleComponent.Body to and from a JSON object with the keys plaintext, links, styling and
 * type, and hands each value to an adapter obtained from Moshi. fromJson uses a bit mask to track
 * whether type appeared. It then calls the ordinary constructor, or, if type was absent, the
 * Kotlin default-argument constructor, which is found by reflection once and kept in
 * constructorRef.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ArticleComponent_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Body>()
    {
  /**
   * selectName returns the matching key's index in this list, so the order here must agree with
   * the when branches below; a key not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "links", "styling",
      "type")

  /**
   * Shared by plainText and type; the JSON key is plaintext while the property is plainText.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "plainText")

  private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java),
      emptySet(), "links")

  private val nullableListOfFormattedTextSpanAdapter: JsonAdapter<List<FormattedTextSpan>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpan::class.java),
      emptySet(), "styling")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Body>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Body").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Body {
    var plainText: String? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpan>? = null
    var type: String? = null
    // All bits start set, and reading type clears bit 3. A type key holding JSON null still clears
    // it, so null then replaces any default.
    var mask0 = -1
    reader.beginObject()
    while(reader.hasNext()) { when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> plainText = nullableStringAdapter.fromJson(reader)
      1 -> links = nullableListOfLinkAdapter.fromJson(reader)
      2 -> styling = nullableListOfFormattedTextSpanAdapter.fromJson(reader)
      3 -> {
        type = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      else -> Unit
    } }
    reader.endObject()
    // Example: -1 is 0xffffffff, and AND with 0xfffffff7 leaves exactly 0xfffffff7, so this test
    // passes only when type was read.
    if (mask0 == 0xfffffff7.toInt()) {
      return ArticleComponent.Body(
        plainText = plainText,
        links = links,
        styling = styling,
        type = type
      )
    }
  @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef

      if (constructor == null) {
        constructor =
         ArticleComponent.Body::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@ArticleComponent_BodyJsonAdapter.constructorRef = this }
      }
    // A set bit in mask0 makes Kotlin use the declared default for that parameter; the trailing
    // null fills the marker slot.
    return constructor.newInstance(
      plainText,
      links,
      styling,
      type,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plainText)
    writer.name("links")
    nullableListOfLinkAdapter.toJson(writer, value_.links)
    writer.name("styling")
    nullableListOfFormattedTextSpanAdapter.toJson(writer, value_.styling)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
