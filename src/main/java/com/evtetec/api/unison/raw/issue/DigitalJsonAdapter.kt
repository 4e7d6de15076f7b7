/*
 * Reads and writes Digital as a JSON object with two required arrays of IssueArticle, features and
 * entities. Both keys share one list adapter from Moshi, which in turn handles each article
 * element. fromJson collects both lists and then checks that each was seen, and toJson writes
 * features before entities.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DigitalJsonAdapter(moshi: Moshi) : JsonAdapter<Digital>() {

  private val options: JsonReader.Options = JsonReader.Options.of("features", "entities")


  /**
   * Built from the parameterized type List<IssueArticle>, so Moshi resolves an element adapter for
   * IssueArticle rather than a raw list.
   */
  private val listOfIssueArticleAdapter: JsonAdapter<List<IssueArticle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IssueArticle::class.java),
      emptySet(), "features")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Digital").append(')')
  }

  /**
   * An empty array is accepted and gives an empty list. JSON null for either key throws
   * unexpectedNull, and an absent key throws missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): Digital {
    var features0: List<IssueArticle>? = null
    var entities1: List<IssueArticle>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          features0 = listOfIssueArticleAdapter.fromJson(reader)
          if (features0 == null) {
          throw Util.unexpectedNull("features", "features", reader)
          }
        }
        1 -> {
          entities1 = listOfIssueArticleAdapter.fromJson(reader)
          if (entities1 == null) {
          throw Util.unexpectedNull("entities", "entities", reader)
          }
        }
      }
    }
    reader.endObject()
    return Digital(
      features = features0 ?: throw Util.missingProperty("features", "features", reader),
      entities = entities1 ?: throw Util.missingProperty("entities", "entities", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Digital?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    listOfIssueArticleAdapter.toJson(writer, value_.features)
    writer.name("entities")
    listOfIssueArticleAdapter.toJson(writer, value_.entities)
    writer.endObject()
  }
}
