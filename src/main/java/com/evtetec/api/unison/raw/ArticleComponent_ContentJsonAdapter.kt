/*
 * Maps ArticleComponent.Content to and from a JSON object whose keys content, mediaRatio and type
 * become the properties contentData, aspectRatio and type. A two-bit mask tracks both aspectRatio
 * and type. fromJson uses the direct constructor only when both keys appeared; otherwise it goes
 * through the cached, reflected default-argument constructor.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ArticleComponent_ContentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Content>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "mediaRatio", "type")

  /**
   * The nested content object is decoded by whatever adapter Moshi provides for ContentData.
   */
  private val nullableContentDataAdapter: JsonAdapter<ContentData?> = moshi.adapter(ContentData::class.java,
      emptySet(), "contentData")

  /**
   * One adapter serves both mediaRatio and type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "aspectRatio")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Content>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Content").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Content {
    var contentData: ContentData? = null
    var aspectRatio: String? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> contentData = nullableContentDataAdapter.fromJson(reader)
        1 -> {
          aspectRatio = nullableStringAdapter.fromJson(reader)
          // Bit 1 marks aspectRatio as given, even if its JSON value is null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Example: both keys clear bits 1 and 2, giving 0xfffffff9. With only mediaRatio the mask is
    // 0xfffffffd, so the reflective path lets type take its default.
    if (mask0 == 0xfffffff9.toInt()) {
      return ArticleComponent.Content(
        contentData = contentData,
        aspectRatio = aspectRatio,
        type = type
      )
    }
    @Suppress("UNCHECKED_CAST") var constructor = this.constructorRef

    if (constructor == null) {
      constructor = ArticleComponent.Content::class.java.getDeclaredConstructor(ContentData::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@ArticleComponent_ContentJsonAdapter.constructorRef = this }
    }
    // The mask follows the three values, then null fills the marker parameter.
    return constructor.newInstance(
        contentData,
        aspectRatio,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableContentDataAdapter.toJson(writer, value_.contentData)
    writer.name("mediaRatio")
    // aspectRatio is written back under the key mediaRatio, matching the key fromJson reads.
    nullableStringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
