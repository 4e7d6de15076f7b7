/*
 * Converts Taxonomy values to and from JSON objects with Moshi, using the keys "type" and "title".
 * fromJson matches each incoming key against a prebuilt options table and passes the value to a
 * shared nullable-string adapter. toJson writes both keys in a fixed order through that same
 * adapter, so it writes null fields as JSON nulls.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaxonomyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Taxonomy>() {
    /**
     * The order of names here must match the when branches in fromJson: 0 is type and 1 is title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(Taxonomy)"

    override fun fromJson(reader: JsonReader): Taxonomy {
        var type: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = this.nullableStringAdapter.fromJson(reader)
                1 -> title = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their field null, so an empty object {} yields
        // Taxonomy(null, null).
        return Taxonomy(
                type = type,
                title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: Taxonomy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
