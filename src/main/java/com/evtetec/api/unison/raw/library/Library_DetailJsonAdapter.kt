/*
 * Converts a Library.Detail to and from a flat JSON object of four optional strings. fromJson
 * matches keys against the options table and reads every value through one nullable String
 * adapter, and toJson writes the same four keys back in a fixed order.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Library_DetailJsonAdapter(moshi: Moshi) : JsonAdapter<Library.Detail>() {

    override fun fromJson(reader: JsonReader): Library.Detail {
        var format: String? = null
        var quantity: String? = null
        var title: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so these branch numbers must
            // follow the order of names given there; a repeated key simply overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> format = nullableStringAdapter.fromJson(reader)
                1 -> quantity = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required: a missing key and an explicit null both leave that field null.
        return Library.Detail(
            format,
            quantity,
            title,
            type
        )
    }

    override fun toJson(writer: JsonWriter, value_: Library.Detail?) {
        // A null value throws here rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("format")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
    private val options: JsonReader.Options = JsonReader.Options.of("format", "quantity", "title",
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "format")

    /**
     * The capacity 36 is the exact length: 21 for the prefix, 14 for Library.Detail and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Library.Detail").append(')')
    }
}
