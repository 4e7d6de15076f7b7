/*
 * Reads and writes SuggestedTerm as a JSON object with optional "label" and "term" string fields,
 * using Moshi's streaming reader and writer. Both fields go through one nullable String adapter
 * taken from the Moshi instance at construction.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestedTermJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedTerm>() {
    /**
     * selectName returns an index into this list, so 0 means "label" and 1 means "term";
     * reordering the names would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "term")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SuggestedTerm").append(')')
        }

    override fun fromJson(reader: JsonReader): SuggestedTerm {
        var label: String? = null
        var term: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> term = nullableStringAdapter.fromJson(reader)
                else -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its field null.
        return SuggestedTerm(label, term)
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedTerm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("term")
        nullableStringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }
}
