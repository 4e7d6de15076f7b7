/*
 * Converts ArticleResponse to and from a JSON object with the keys article, associated and
 * authorization. fromJson reads each known key through the adapter Moshi supplies for that field's
 * type and records in a bit mask which defaulted fields appeared. It then builds the object with
 * the plain constructor, or with a cached reflective constructor when a default is needed. toJson
 * writes all three keys back in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponse>() {
  /**
   * Key order sets the indices selectName returns in fromJson (0 article, 1 associated, 2
   * authorization), so reordering these names means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "associated",
      "authorization")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java, emptySet(),
      "article")

  private val associatedAdapter: JsonAdapter<Associated> =
      moshi.adapter(Associated::class.java, emptySet(), "associated")

  private val nullableContentAuthorizationAdapter: JsonAdapter<ContentAuthorization?> =
      moshi.adapter(ContentAuthorization::class.java, emptySet(), "authorization")

  /**
   * Holds the defaults constructor once it has been looked up; volatile so other threads see the
   * stored reference, though concurrent first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ArticleResponse)"

  override fun fromJson(reader: JsonReader): ArticleResponse {
    var article: Article? = null
    var associated: Associated? = null
    var authorization: ContentAuthorization? = null
    // Starts with every bit set; bit 1 stands for associated and bit 2 for authorization, and a
    // bit is cleared once its key is read. article gets no bit because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
              "article", reader)
        }
        1 -> {
          associated = associatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associated",
              "associated", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null is accepted here and still clears bit 2, so an explicit null is kept
          // instead of being replaced by the default.
          authorization = nullableContentAuthorizationAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both defaulted keys were present. If
    // only article was sent, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ArticleResponse(
          article = article ?: throw Util.missingProperty("article", "article", reader),
          associated = associated!!,
          authorization = authorization
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleResponse> = this.constructorRef ?:
          ArticleResponse::class.java.getDeclaredConstructor(Article::class.java,
          Associated::class.java, ContentAuthorization::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 makes the constructor use that parameter's default, so a null passed
      // for an absent associated is replaced. The trailing null fills the marker parameter. A
      // missing article throws in either branch.
      return localConstructor.newInstance(
          article ?: throw Util.missingProperty("article", "article", reader),
          associated,
          authorization,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value_.article)
    writer.name("associated")
    associatedAdapter.toJson(writer, value_.associated)
    writer.name("authorization")
    // authorization is written even when null, with the null handed to the nullable adapter.
    nullableContentAuthorizationAdapter.toJson(writer, value_.authorization)
    writer.endObject()
  }
}
