/*
 * Reads and writes ArticleComponent.Group.GroupTitle as a JSON object with a single plaintext key.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleComponent_Group_GroupTitleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleComponent.Group.GroupTitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "plainText")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Group.GroupTitle").append(')') }

  /**
   * Unlike the adapters with a mask, this one always calls the primary constructor. An empty
   * object or a missing plaintext key yields plainText null, and any other key is skipped.
   */
  override fun fromJson(reader: JsonReader): ArticleComponent.Group.GroupTitle {
    var plainText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          plainText = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleComponent.Group.GroupTitle(
        plainText = plainText)
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Group.GroupTitle?) {
    // Rejects a null GroupTitle. An instance whose plainText is null still has its plaintext key
    // written, subject to the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    nullableStringAdapter.toJson(writer, value_.plainText)
    writer.endObject()
  }
}
