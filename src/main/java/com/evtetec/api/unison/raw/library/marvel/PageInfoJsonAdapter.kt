/*
 * Converts PageInfo to and from a JSON object, and Moshi finds it for PageInfo through the
 * @JsonClass annotation. Reading walks the object's names, matches each against a fixed option
 * table, and hands the value to a per-type delegate adapter that is shared across fields. Writing
 * emits all six names through the same delegates. Every field is nullable, so absent keys,
 * explicit nulls and unknown keys never fail a read.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the order
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hasNextPage", "hasPreviousPage", "totalCount", "totalPages",
            "startCursor", "endCursor")

    /**
     * The boxed Boolean type makes a JSON null read as a Kotlin null instead of failing. Both page
     * flags share this delegate.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNextPage")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "totalCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "startCursor")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PageInfo").append(')') }

    override fun fromJson(reader: JsonReader): PageInfo {
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var totalCount: Int? = null
        var totalPages: Int? = null
        var startCursor: String? = null
        var endCursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> hasNextPage = nullableBooleanAdapter.fromJson(reader)
                1 -> hasPreviousPage = nullableBooleanAdapter.fromJson(reader)
                2 -> totalCount = nullableIntAdapter.fromJson(reader)
                3 -> totalPages = nullableIntAdapter.fromJson(reader)
                4 -> startCursor = nullableStringAdapter.fromJson(reader)
                5 -> endCursor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array whole, so the reader is left on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so reading {} yields a PageInfo with all six fields
        // null.
        return PageInfo(
            hasNextPage = hasNextPage,
            hasPreviousPage = hasPreviousPage,
            totalCount = totalCount,
            totalPages = totalPages,
            startCursor = startCursor,
            endCursor = endCursor
        )
    }

    /**
     * Null fields are passed to the delegates, which write a JSON null. Every key is always
     * present in the output.
     */
    override fun toJson(writer: JsonWriter, value_: PageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNextPage")
        nullableBooleanAdapter.toJson(writer, value_.hasNextPage)
        writer.name("hasPreviousPage")
        nullableBooleanAdapter.toJson(writer, value_.hasPreviousPage)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("totalPages")
        nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.name("startCursor")
        nullableStringAdapter.toJson(writer, value_.startCursor)
        writer.name("endCursor")
        nullableStringAdapter.toJson(writer, value_.endCursor)
        writer.endObject()
    }
}
