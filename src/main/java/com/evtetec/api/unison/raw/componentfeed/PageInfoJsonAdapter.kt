/*
 * Reads and writes PageInfo as a JSON object with Moshi. fromJson matches each key by its index in
 * the options list, reads the value through one of three shared nullable adapters, and builds
 * PageInfo after the object closes. toJson writes all six keys in a fixed order through the same
 * adapters. No field is required in either direction.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageInfo>() {

    /**
     * The index order here must match the when branches in fromJson, with endCursor at 0 and
     * totalPages at 5. Reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endCursor",
        "hasNextPage",
        "hasPreviousPage",
        "startCursor",
        "totalCount",
        "totalPages")

    /**
     * One string adapter serves both endCursor and startCursor.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "endCursor")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read. Both page flags share
     * this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasNextPage")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "totalCount")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PageInfo").append(')')
    }

    /**
     * Fields missing from the JSON stay null. A key that appears twice keeps its last value, and a
     * missing key is never rejected.
     */
    override fun fromJson(reader: JsonReader): PageInfo? {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        var totalCount: Int? = null
        var totalPages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endCursor = nullableStringAdapter.fromJson(reader)
                1 -> hasNextPage = nullableBooleanAdapter.fromJson(reader)
                2 -> hasPreviousPage = nullableBooleanAdapter.fromJson(reader)
                3 -> startCursor = nullableStringAdapter.fromJson(reader)
                4 -> totalCount = nullableIntAdapter.fromJson(reader)
                5 -> totalPages = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options select -1. Skipping the name and the value moves the
                    // reader to the next key, so an extra field such as "cursor" is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageInfo(
                endCursor = endCursor,
                hasNextPage = hasNextPage,
                hasPreviousPage = hasPreviousPage,
                startCursor = startCursor,
                totalCount = totalCount,
                totalPages = totalPages
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order. Whether a null field appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("endCursor")
        nullableStringAdapter.toJson(writer, value_.endCursor)
        writer.name("hasNextPage")
        nullableBooleanAdapter.toJson(writer, value_.hasNextPage)
        writer.name("hasPreviousPage")
        nullableBooleanAdapter.toJson(writer, value_.hasPreviousPage)
        writer.name("startCursor")
        nullableStringAdapter.toJson(writer, value_.startCursor)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("totalPages")
        nullableIntAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }
}
