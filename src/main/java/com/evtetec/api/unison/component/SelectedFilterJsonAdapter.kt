/*
 * Reads and writes SelectedFilter as a JSON object with the string keys query and value, sharing
 * one String adapter for both. Unknown keys are skipped, and a key repeated in the input keeps its
 * last value. A null or missing field makes fromJson throw.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedFilter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("query", "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "query")

    override fun toString(): String = StringBuilder(36)
            .append("GeneratedJsonAdapter(SelectedFilter)").toString()

    override fun fromJson(reader: JsonReader): SelectedFilter {
        reader.beginObject()
        var query: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    // An explicit null fails here, while an absent key is only caught after the
                    // object ends.
                    if (query == null) {
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelectedFilter(
                query = query ?: throw Util.missingProperty("query", "query", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectedFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, query first, then value.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
