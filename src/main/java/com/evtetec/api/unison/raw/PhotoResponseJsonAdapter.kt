/*
 * Reads and writes a JSON object whose only recognized key is photo, and hands the nested object
 * to the Photo adapter that Moshi supplies. fromJson skips any other key, rejects a null photo at
 * once, and rejects a missing one after the object closes. toJson refuses a null response and
 * writes exactly one field.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A JSON adapter for [PhotoResponse] with Moshi.
 */
@Suppress(
    "ArrayInDataClass",
    "DEPRECATION",
    "unused"
)
class PhotoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("photo")

    private val photoAdapter: JsonAdapter<Photo> = moshi.adapter(Photo::class.java, emptySet(),
        "photo")

    /**
     * Capacity 35 is 21 characters for "GeneratedJsonAdapter(", 13 for "PhotoResponse" and 1 for
     * ")".
     */
    override fun toString(): String = StringBuilder(35).apply {
            append("GeneratedJsonAdapter(").append("PhotoResponse").append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): PhotoResponse {
        var photo: Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> photo = photoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photo", "photo", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value pending; skipValue consumes it, along with
                    // any nested object or array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotoResponse(
                photo = photo ?: throw Util.missingProperty("photo", "photo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        photoAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }
}
