/*
 * Converts Video objects to and from JSON objects with Moshi. fromJson reads the object's names
 * once, matches each against the options table and passes the value to a field adapter that Moshi
 * supplied when the adapter was constructed. It builds the Video only after the object closes.
 * toJson writes all eight names in a fixed order through the same adapters. id and playbackId must
 * be present and non-null, while the other six may be missing or null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Video>() {
    /**
     * The order of these names fixes the indexes that selectName returns, so it must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "playbackId", "title", "subtitle", "duration", "caption", "metadata", "thumbnail")

    /**
     * One adapter serves both id and playbackId, and the nullable one below serves all four
     * optional strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableMetadataAdapter: JsonAdapter<Metadata?> =
            moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> =
            moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Video").append(')') }

    /**
     * Each field starts as null so that a name which never appears can be detected; if a name
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): Video {
        var id: String? = null
        var playbackId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var duration: String? = null
        var caption: String? = null
        var metadata: Metadata? = null
        var thumbnail: Thumbnail? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here through Util.unexpectedNull, instead
                // of reaching the missing-property check after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> playbackId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("playbackId", "playbackId", reader)
                // For the optional fields, a JSON null and an absent name both leave the value
                // null.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> duration = nullableStringAdapter.fromJson(reader)
                5 -> caption = nullableStringAdapter.fromJson(reader)
                6 -> metadata = nullableMetadataAdapter.fromJson(reader)
                7 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested arrays or objects,
                    // so the next hasNext starts at the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and playbackId are checked here. For example, {"id":"a"} fails with
        // Util.missingProperty for playbackId, while {"id":"a","playbackId":"b"} yields a Video
        // whose other six fields are null.
        return Video(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId",
                        reader),
                title = title,
                subtitle = subtitle,
                duration = duration,
                caption = caption,
                metadata = metadata,
                thumbnail = thumbnail)
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("playbackId")
        stringAdapter.toJson(writer, value_.playbackId)
        // Null optional fields are passed to the writer as null, so whether they appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("metadata")
        nullableMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("thumbnail")
        nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
