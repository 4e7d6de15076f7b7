/*
 * Converts Issue objects to and from JSON objects through Moshi, holding one delegate adapter per
 * field type, each fetched once from the Moshi instance when the adapter is built. fromJson reads
 * keys in any order, maps each to a branch by its index in the options list, keeps the values in
 * local nullable variables, skips unknown keys and then builds the Issue. toJson writes all twelve
 * keys in one fixed order. The properties id, title, description, coverDate and metadata are
 * required: an explicit JSON null throws inside the read loop, and a missing key throws when the
 * Issue is built.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class IssueJsonAdapter(moshi: Moshi) : JsonAdapter<Issue>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson must follow this exact order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "publicationNumber",
      "description", "coverDate", "cover", "thumbnail", "metadata", "coverImage", "digital", "print",
      "associatedContent")

  /**
   * Shared by id, title and description, although its label says id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "publicationNumber")

  private val coverDateAdapter: JsonAdapter<CoverDate> = moshi.adapter<CoverDate>(CoverDate::class.java,
      emptySet(), "coverDate")

  private val nullableCoverAdapter: JsonAdapter<Cover?> = moshi.adapter<Cover?>(Cover::class.java,
      emptySet(), "cover")

  /**
   * Serves both thumbnail and coverImage, since both are read and written as Thumbnail?.
   */
  private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> =
      moshi.adapter<Thumbnail?>(Thumbnail::class.java, emptySet(), "thumbnail")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter<Metadata>(Metadata::class.java,
      emptySet(), "metadata")

  private val nullableDigitalAdapter: JsonAdapter<Digital?> = moshi.adapter<Digital?>(Digital::class.java,
      emptySet(), "digital")

  private val nullablePrintAdapter: JsonAdapter<Print?> = moshi.adapter<Print?>(Print::class.java,
      emptySet(), "print")

  private val nullableAssociatedAdapter: JsonAdapter<Associated?> =
      moshi.adapter<Associated?>(Associated::class.java, emptySet(), "associatedContent")

  public override fun toString(): String {
    // The capacity 27 is the exact length of the result: 21 characters for the prefix with its
    // parenthesis, 5 for Issue and 1 for the closing parenthesis.
    return buildString(27) {
        append("GeneratedJsonAdapter(").append("Issue").append(')')
      }
  }

  /**
   * Every value starts as null so a missing key can be told apart after the loop; if a key appears
   * twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): Issue {
    var id: String? = null
    var title: String? = null
    var publicationNumber: String? = null
    var description: String? = null
    var coverDate: CoverDate? = null
    var cover: Cover? = null
    var thumbnail: Thumbnail? = null
    var metadata: Metadata? = null
    var coverImage: Thumbnail? = null
    var digital: Digital? = null
    var print: Print? = null
    var associatedContent: Associated? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws here at once with the key and reader path, before
        // the missing-key checks run.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
        // publicationNumber accepts null, so an explicit null and an absent key both leave it
        // null.
        2 -> publicationNumber = nullableStringAdapter.fromJson(reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        4 -> coverDate = coverDateAdapter.fromJson(reader) ?: throw unexpectedNull("coverDate",
            "coverDate", reader)
        5 -> cover = nullableCoverAdapter.fromJson(reader)
        6 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
        7 -> metadata = metadataAdapter.fromJson(reader) ?: throw unexpectedNull("metadata",
            "metadata", reader)
        // coverImage is read with the same adapter as thumbnail.
        8 -> coverImage = nullableThumbnailAdapter.fromJson(reader)
        9 -> digital = nullableDigitalAdapter.fromJson(reader)
        10 -> print = nullablePrintAdapter.fromJson(reader)
        11 -> associatedContent = nullableAssociatedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value still null here means its key never appeared. Named arguments are evaluated
    // in written order, so for {"id":"a","title":"b"} the first exception names description, not
    // coverDate or metadata.
    return Issue(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        publicationNumber = publicationNumber,
        description = description ?: throw missingProperty("description", "description", reader),
        coverDate = coverDate ?: throw missingProperty("coverDate", "coverDate", reader),
        cover = cover,
        thumbnail = thumbnail,
        metadata = metadata ?: throw missingProperty("metadata", "metadata", reader),
        coverImage = coverImage,
        digital = digital,
        print = print,
        associatedContent = associatedContent
    )
  }

  /**
   * The adapter itself refuses a null Issue; callers that need to write null wrap it with
   * nullSafe, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: Issue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the order of the options list, whatever order they had when read.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("publicationNumber")
    nullableStringAdapter.toJson(writer, value_.publicationNumber)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("coverDate")
    coverDateAdapter.toJson(writer, value_.coverDate)
    writer.name("cover")
    nullableCoverAdapter.toJson(writer, value_.cover)
    writer.name("thumbnail")
    nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("coverImage")
    nullableThumbnailAdapter.toJson(writer, value_.coverImage)
    writer.name("digital")
    nullableDigitalAdapter.toJson(writer, value_.digital)
    writer.name("print")
    nullablePrintAdapter.toJson(writer, value_.print)
    writer.name("associatedContent")
    nullableAssociatedAdapter.toJson(writer, value_.associatedContent)
    writer.endObject()
  }
}
