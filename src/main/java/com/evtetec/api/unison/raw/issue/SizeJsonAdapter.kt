/*
 * Converts a Size to and from a JSON object with "width" and "height", reading both through one
 * shared adapter for boxed Int values. Neither key is required: a missing key and an explicit null
 * both leave the field null, and unknown names are skipped. toJson always emits width before
 * height.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {
    private val options = JsonReader.Options.of("width", "height")
    /**
     * Int::class.javaObjectType requests the boxed Integer type so the adapter can carry null; the
     * same instance serves both keys.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "width")
    override fun fromJson(reader: JsonReader): Size {
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    width = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    height = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no presence checks, so {"width":3} yields Size(3, null) and {} yields
        // Size(null, null); a duplicate key keeps the last value.
        return Size(
                width,
                height
        )
    }

    override fun toJson(writer: JsonWriter, value_: Size?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Size)"
}
