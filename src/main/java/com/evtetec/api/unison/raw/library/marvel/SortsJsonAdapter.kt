/*
 * Reads and writes Sorts as a JSON object with two optional strings and an optional array of
 * Vertical objects. The loop in fromJson routes each known name to a delegate, skips unknown
 * names, and builds Sorts from whatever was seen. toJson writes all three keys in a fixed order.
 * Nothing here rejects missing or null values.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SortsJsonAdapter(moshi: Moshi) : JsonAdapter<Sorts>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("queryName", "selectedValue", "verticals")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "queryName")

    /**
     * The parameterized List<Vertical> type makes Moshi convert each array element with its
     * adapter for Vertical. A JSON null array reads as a null list.
     */
    private val nullableListOfVerticalAdapter: JsonAdapter<List<Vertical>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Vertical::class.java),
            emptySet(), "verticals")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Sorts").append(')') }

    override fun fromJson(reader: JsonReader): Sorts {
        var queryName: String? = null
        var selectedValue: String? = null
        var verticals: List<Vertical>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> queryName = nullableStringAdapter.fromJson(reader)
                1 -> selectedValue = nullableStringAdapter.fromJson(reader)
                // An empty array yields an empty list. This is distinct from a missing or null
                // key, which leaves verticals null.
                2 -> verticals = nullableListOfVerticalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is discarded with its whole value, even a nested structure,
                    // so later keys still line up.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Sorts(
            queryName = queryName,
            selectedValue = selectedValue,
            verticals = verticals
        )
    }

    /**
     * A null verticals list is written as a JSON null rather than an empty array, so the
     * distinction survives a round trip.
     */
    override fun toJson(writer: JsonWriter, value_: Sorts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryName")
        nullableStringAdapter.toJson(writer, value_.queryName)
        writer.name("selectedValue")
        nullableStringAdapter.toJson(writer, value_.selectedValue)
        writer.name("verticals")
        nullableListOfVerticalAdapter.toJson(writer, value_.verticals)
        writer.endObject()
    }
}
