/*
 * Converts Associated to and from a JSON object with six list-valued keys. fromJson reads each
 * known key with a list adapter that Moshi builds for that element type, and it clears one mask
 * bit for each key it reads. It then calls the plain constructor when all six keys were present.
 * Otherwise it calls a cached reflective constructor that fills the absent lists with their empty
 * defaults. toJson always writes all six keys in the same order.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AssociatedJsonAdapter(moshi: Moshi) : JsonAdapter<Associated>() {
  /**
   * A name's position here is the index selectName returns; the branches 0 to 5 below and the mask
   * bits 0 to 5 follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photos", "articles", "videos",
      "audios", "galleries", "issues")

  /**
   * Types.newParameterizedType describes List<Photo>, so Moshi returns an adapter for the whole
   * array that decodes each element with the Photo adapter.
   */
  private val listOfPhotoAdapter: JsonAdapter<List<Photo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(),
      "photos")

  private val listOfArticleAdapter: JsonAdapter<List<Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
      "articles")

  private val listOfVideoAdapter: JsonAdapter<List<Video>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Video::class.java), emptySet(),
      "videos")

  private val listOfAudioAdapter: JsonAdapter<List<Audio>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Audio::class.java), emptySet(),
      "audios")

  private val listOfGalleryContentAdapter: JsonAdapter<List<GalleryContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GalleryContent::class.java),
      emptySet(), "galleries")

  private val listOfIssueAdapter: JsonAdapter<List<Issue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Issue::class.java), emptySet(),
      "issues")

  /**
   * Cached defaults constructor, looked up on the first decode that needs a default and reused
   * afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<Associated>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Associated)"

  override fun fromJson(reader: JsonReader): Associated {
    var photos: List<Photo>? = null
    var articles: List<Article>? = null
    var videos: List<Video>? = null
    var audios: List<Audio>? = null
    var galleries: List<GalleryContent>? = null
    var issues: List<Issue>? = null
    // All 32 bits start set; each key read clears its own bit, from bit 0 for photos up to bit 5
    // for issues.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any list throws instead of falling back to the empty default, and a
          // repeated key overwrites the earlier list.
          photos = listOfPhotoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
              "photos", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          articles = listOfArticleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles",
              "articles", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          videos = listOfVideoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
              "videos", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          audios = listOfAudioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audios",
              "audios", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          galleries = listOfGalleryContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "galleries", "galleries", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          issues = listOfIssueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issues",
              "issues", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so an unknown
          // key leaves the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits cleared, so this holds only when every key appeared and
    // every variable below has been assigned. If only photos and issues arrived, mask0 is
    // 0xffffffde and the else branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Associated(
          photos = photos!!,
          articles = articles!!,
          videos = videos!!,
          audios = audios!!,
          galleries = galleries!!,
          issues = issues!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Associated> = this.constructorRef ?:
          Associated::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // In that example, the set bits 1 to 4 make the constructor substitute emptyList for the
      // null articles, videos, audios and galleries. The final null fills the marker parameter.
      return localConstructor.newInstance(
          photos,
          articles,
          videos,
          audios,
          galleries,
          issues,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Associated?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Empty lists are written as empty arrays rather than left out, so the output always carries
    // all six keys.
    writer.beginObject()
    writer.name("photos")
    listOfPhotoAdapter.toJson(writer, value_.photos)
    writer.name("articles")
    listOfArticleAdapter.toJson(writer, value_.articles)
    writer.name("videos")
    listOfVideoAdapter.toJson(writer, value_.videos)
    writer.name("audios")
    listOfAudioAdapter.toJson(writer, value_.audios)
    writer.name("galleries")
    listOfGalleryContentAdapter.toJson(writer, value_.galleries)
    writer.name("issues")
    listOfIssueAdapter.toJson(writer, value_.issues)
    writer.endObject()
  }
}
