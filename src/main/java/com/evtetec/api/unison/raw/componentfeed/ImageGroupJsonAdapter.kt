/*
 * Reads and writes ImageGroup as a one-key JSON object through Moshi, passing the logo value to a
 * Thumbnail adapter that is looked up once at construction. Unknown keys are skipped when reading,
 * and writing names the logo key before delegating its value.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ImageGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "logo",
    )

    private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
        emptySet(), "logo")

    /**
     * Capacity 32 matches the text: 21 prefix characters, 10 for ImageGroup and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ImageGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageGroup {
        var logo: Thumbnail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> logo = nullableThumbnailAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name stays unconsumed after selectName, so both the name and
                    // its value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageGroup(
            logo = logo,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        nullableThumbnailAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
