/*
 * Converts between JSON objects and Photo values with Moshi's streaming reader and writer. The
 * constructor fetches one delegate adapter for each field type from the given Moshi. fromJson
 * matches each key against a fixed name table, hands its value to the matching delegate, and
 * builds the Photo only after the object closes. toJson writes the seven fields back in the same
 * fixed order. Id, image and metadata are checked twice: an explicit JSON null fails at once, and
 * a missing key fails after the object closes.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A JSON adapter for [Photo] with Moshi.
 */
@Suppress(
    "ArrayInDataClass",
    "DEPRECATION",
    "unused"
)
class PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Photo>() {
    /**
     * The order of these names fixes the indices that selectName returns, from 0 for id to 6 for
     * type, and the branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "title",
        "metadata", "caption", "credit", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
        "image")

    /**
     * Shared by title, caption, credit and type; unlike stringAdapter, the null results it returns
     * are kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
        emptySet(), "metadata")

    /**
     * Capacity 27 is exactly 21 characters for "GeneratedJsonAdapter(", plus 5 for "Photo", plus 1
     * for ")".
     */
    override fun toString(): String = StringBuilder(27).apply {
            append("GeneratedJsonAdapter(").append("Photo").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): Photo {
        var id: String? = null
        var image: Image? = null
        var title: String? = null
        var metadata: Metadata? = null
        var caption: String? = null
        var credit: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key seen twice overwrites the earlier value, so the last occurrence wins.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> image = imageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)

                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> metadata = metadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)

                4 -> caption = nullableStringAdapter.fromJson(reader)
                5 -> credit = nullableStringAdapter.fromJson(reader)
                6 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here never appeared in the object, so it raises
        // missingProperty rather than unexpectedNull.
        return Photo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                title = title,
                metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                caption = caption,
                credit = credit,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: Photo?) {
        if (value_ == null) {
            // Only the Photo itself must be non-null; null title, caption, credit or type values
            // are passed on to nullableStringAdapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("credit")
        nullableStringAdapter.toJson(writer, value_.credit)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
