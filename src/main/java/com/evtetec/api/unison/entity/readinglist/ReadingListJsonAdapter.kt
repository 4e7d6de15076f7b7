/*
 * Reads and writes a ReadingList as a JSON object with the keys id, title, metadata, contents and
 * thumbnail, passing each value to an adapter for its type that is obtained from the Moshi
 * instance at construction. fromJson stores values in local nullable variables while scanning the
 * object, and builds the ReadingList only after endObject, so every key must have appeared. toJson
 * writes the same five keys in a fixed order.
 */
package com.evtetec.api.unison.entity.readinglist

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ReadingListJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingList>() {

    /**
     * Order matters: selectName returns the position of the matched key in this list, so 0 is id
     * and 4 is thumbnail, matching the when branches below.
     */
    private val options = JsonReader.Options
        .of("id", "title", "metadata", "contents", "thumbnail")

    /**
     * One String adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val metadataAdapter: JsonAdapter<Metadata> =
        moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    private val listOfContentAdapter: JsonAdapter<List<Content>> =
        moshi.adapter(Types.newParameterizedType(
                List::class.java, Content::class.java),
                emptySet(), "contents")

    private val thumbnailAdapter: JsonAdapter<Thumbnail> =
        moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReadingList").append(')')
    }

    /**
     * If a key appears twice in the input, the later value overwrites the earlier one. An explicit
     * JSON null for any known key throws at once, before the check for missing keys.
     */
    override fun fromJson(reader: JsonReader): ReadingList {
        var id: String? = null
        var title: String? = null
        var metadata: Metadata? = null
        var contents: List<Content>? = null
        var thumbnail: Thumbnail? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. That branch skips the name and its
            // whole value, including nested objects or arrays, so unrecognized fields are ignored.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader)
                2 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "metadata", "metadata", reader)
                3 -> contents = listOfContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contents", "contents", reader)
                4 -> thumbnail = thumbnailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnail", "thumbnail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key is reported by name through Util.missingProperty, checked in argument
        // order. For example, an object holding only id and title fails on metadata.
        return ReadingList(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReadingList?) {
        // Null is rejected, so a caller writing an optional ReadingList must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("contents")
        listOfContentAdapter.toJson(writer, value_.contents)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
