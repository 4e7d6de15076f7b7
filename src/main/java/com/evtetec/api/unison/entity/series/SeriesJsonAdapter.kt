/*
 * Reads and writes Series objects as JSON objects with the keys id, title, type, details,
 * metadata, contents and thumbnail, handing each value to a Moshi adapter created once in the
 * constructor. Reading matches keys through a precomputed options table and collects values in
 * local nullable variables. It skips unknown keys and builds the Series only after the object
 * ends, so every field except details must be present with a non-null value. Writing emits the
 * same seven keys in a fixed order.
 */
package com.evtetec.api.unison.entity.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SeriesJsonAdapter(moshi: Moshi) : JsonAdapter<Series>() {
    /**
     * Positions in this list are the indices selectName returns, so id is 0 and thumbnail is 6;
     * reordering names here requires reordering the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "type", "details",
        "metadata", "contents", "thumbnail")
    /**
     * Shared by id, title and type; the final argument only names the field in Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "details")
    private val metadataAdapter: JsonAdapter<com.evtetec.api.unison.raw.Metadata> =
        moshi.adapter(com.evtetec.api.unison.raw.Metadata::class.java, emptySet(), "metadata")
    private val listOfContentAdapter:
            JsonAdapter<List<com.evtetec.api.unison.raw.Content>> = moshi.adapter(Types.newParameterizedType(List::class.java,
                com.evtetec.api.unison.raw.Content::class.java), emptySet(), "contents")
    private val thumbnailAdapter: JsonAdapter<com.evtetec.api.unison.raw.Thumbnail> =
        moshi.adapter(com.evtetec.api.unison.raw.Thumbnail::class.java, emptySet(), "thumbnail")

    /**
     * Capacity 28 is exactly the length of GeneratedJsonAdapter(Series).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Series").append(')') }

    override fun fromJson(reader: JsonReader): Series {
        reader.beginObject()
        var id: kotlin.String? = null
        var title: kotlin.String? = null
        var type: kotlin.String? = null
        var details: kotlin.String? = null
        var metadata: com.evtetec.api.unison.raw.Metadata? = null
        var contents: List<com.evtetec.api.unison.raw.Content>? = null
        var thumbnail: com.evtetec.api.unison.raw.Thumbnail? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value fails here with unexpectedNull, while an absent key
                // fails after the loop with missingProperty; a repeated key simply overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                // details accepts JSON null and may be absent, leaving it null in the result.
                3 -> details = nullableStringAdapter.fromJson(reader)
                4 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                    "metadata", reader)
                5 -> contents = listOfContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contents", "contents", reader)
                6 -> thumbnail = thumbnailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                    "thumbnail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so the next
                    // iteration starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Series(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            details = details,
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata",
                reader),
            contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Series?) {
        if (value_ == null) {
            // Direct callers must not pass null; wrapping the adapter with nullSafe writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("details")
        // details is written even when null; whether the key then appears depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("contents")
        listOfContentAdapter.toJson(writer, value_.contents)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
