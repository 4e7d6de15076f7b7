/*
 * Converts Sorts to and from a JSON object holding an optional "queryName" string and an optional
 * "verticals" array. Reading is a single pass: known keys go to their field adapter, and unknown
 * keys are skipped. An absent or null key leaves its field null. Each array element is decoded by
 * the adapter moshi supplies for SortOption.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SortsJsonAdapter(moshi: Moshi) : JsonAdapter<Sorts>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("queryName", "verticals")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "queryName")
    /**
     * Built from the parameterized List<SortOption> type, since List::class alone would lose the
     * element type.
     */
    private val nullableListOfSortOptionAdapter: JsonAdapter<List<SortOption>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SortOption::class.java
            ),
            emptySet(),
            "verticals"
        )

    override fun fromJson(reader: JsonReader): Sorts {
        var queryName: String? = null
        var verticals: List<SortOption>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queryName = nullableStringAdapter.fromJson(reader)
                1 -> verticals = nullableListOfSortOptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sorts(queryName, verticals)
    }

    override fun toJson(writer: JsonWriter, value_: Sorts?) {
        if (value_ == null) {
            // Null input is refused here. Wrapping with nullSafe() lets a caller write JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryName")
        nullableStringAdapter.toJson(writer, value_.queryName)
        writer.name("verticals")
        nullableListOfSortOptionAdapter.toJson(writer, value_.verticals)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 27 fits the result exactly: a 21-character prefix, 5 characters for Sorts and
        // the closing parenthesis.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Sorts").append(')')
        }
    }
}
