/*
 * Maps a TopLeft to and from a JSON object with keys "x" and "y", sharing one boxed Int adapter
 * between them. Reading scans the object in any order, ignores unknown names, and puts no
 * requirement on either key. Writing emits x then y.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopLeftJsonAdapter(moshi: Moshi) : JsonAdapter<TopLeft>() {
    private val options = JsonReader.Options.of("x", "y")
    /**
     * Boxed Integer lookup so null values pass through; the "x" argument only labels the lookup,
     * and the adapter is reused for "y".
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "x")
    override fun fromJson(reader: JsonReader): TopLeft {
        var x: Int? = null
        var y: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    x = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    y = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key and a JSON null are not told apart: {"y":5} and {"x":null,"y":5} both
        // produce TopLeft(null, 5).
        return TopLeft(
                x,
                y
        )
    }

    override fun toJson(writer: JsonWriter, value_: TopLeft?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        nullableIntAdapter.toJson(writer, value_.x)
        writer.name("y")
        nullableIntAdapter.toJson(writer, value_.y)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopLeft)"
}
