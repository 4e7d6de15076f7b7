/*
 * Converts SortOption to and from a JSON object with optional "text" and "value" string keys.
 * fromJson walks the object once and stores each known key through one shared nullable string
 * adapter. It builds the object only after endObject. toJson always writes both keys, in a fixed
 * order.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SortOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SortOption>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): SortOption {
        var text: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 by position in options, or -1 for any other key. A
            // repeated key overwrites the earlier value, and a missing key stays null.
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SortOption(text, value)
    }

    override fun toJson(writer: JsonWriter, value_: SortOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("SortOption").append(')')
        }
    }
}
