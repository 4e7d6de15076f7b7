/*
 * Converts between JSON objects and Creator, reading the object's keys once and routing each one
 * to a nested adapter by its position in the options list. Each of the six fields is kept in a
 * nullable local until the object ends, and then every one must be present and non-null or
 * decoding throws. Writing emits all six keys in declaration order through the same adapters.
 */
package com.evtetec.api.unison.entity.creator

import com.evtetec.api.unison.component.Body
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatorJsonAdapter(moshi: Moshi) : JsonAdapter<Creator>() {
  /**
   * Option indices 0 to 5 follow this order, and the when branches below depend on it, so
   * reordering names needs matching branch changes.
   */
  private val options = JsonReader.Options.of("id", "name", "contribution", "metadata",
      "biography", "thumbnail")

  /**
   * One string adapter serves id, name and contribution.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val metadataAdapter = moshi.adapter<Metadata>(Metadata::class.java, emptySet(), "metadata")

  private val bodyAdapter = moshi.adapter<Body>(Body::class.java, emptySet(), "biography")

  private val thumbnailAdapter = moshi.adapter<Thumbnail>(Thumbnail::class.java, emptySet(), "thumbnail")

  /**
   * Capacity 29 is the exact length: 21 prefix characters, 7 for the type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Creator").append(')') }

  override fun fromJson(reader: JsonReader): Creator {
    var id: String? = null
    var name: String? = null
    var contribution: String? = null
    var metadata: Metadata? = null
    var biography: Body? = null
    var thumbnail: Thumbnail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched option index, or -1 for a key not in the list; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once instead of at the missing-property check.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          contribution = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contribution",
              "contribution", reader)
        }
        3 -> {
          metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
              "metadata", reader)
        }
        4 -> {
          biography = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("biography",
              "biography", reader)
        }
        5 -> {
          thumbnail = thumbnailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
        }
        -1 -> {
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","name":"b"} ends the loop with contribution still null, so construction
    // throws a missing-property error naming contribution.
    return Creator(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        contribution = contribution ?: throw Util.missingProperty("contribution", "contribution",
            reader),
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
        biography = biography ?: throw Util.missingProperty("biography", "biography", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Creator?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each value goes through its own adapter, so nested objects follow the rules of those
    // adapters.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("contribution")
    stringAdapter.toJson(writer, value_.contribution)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("biography")
    bodyAdapter.toJson(writer, value_.biography)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }
}
