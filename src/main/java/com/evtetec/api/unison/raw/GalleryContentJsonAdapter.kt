/*
 * Converts GalleryContent to and from JSON objects with Moshi, handing each of the keys cover,
 * entities, id, metadata and title to its own delegate adapter. fromJson walks the object once,
 * maps each key by its position in options to a local variable, skips unknown keys and then builds
 * the object. toJson writes all five keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see GalleryContent
 */
public class GalleryContentJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryContent>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering these names
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cover", "entities", "id",
      "metadata", "title")

  private val coverAdapter: JsonAdapter<Cover> = moshi.adapter(Cover::class.java, emptySet(),
      "cover")

  private val nullableListOfEntityAdapter: JsonAdapter<List<Entity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Entity::class.java), emptySet(),
      "entities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GalleryContent").append(')') }

  override fun fromJson(reader: JsonReader): GalleryContent {
    var cover: Cover? = null
    var entities: List<Entity>? = null
    var id: String? = null
    var metadata: Metadata? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // cover, id and metadata reject an explicit JSON null at once, while entities and title
        // accept null.
        0 -> cover = coverAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cover", "cover", reader)
        1 -> entities = nullableListOfEntityAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> metadata = metadataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("metadata", "metadata", reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A required key that never appeared throws missingProperty here; a repeated key simply
    // overwrites the earlier value.
    return GalleryContent(
        cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
        entities = entities,
         id = id ?: throw Util.missingProperty("id", "id", reader),
         metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
         title = title
    )
  }

  override fun toJson(writer: JsonWriter, value: GalleryContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover")
    coverAdapter.toJson(writer, value.cover)
    writer.name("entities")
    // A null entities or title is handed to its nullable adapter rather than omitted, so every key
    // is always written.
    nullableListOfEntityAdapter.toJson(writer, value.entities)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
