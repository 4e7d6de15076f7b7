/*
 * Maps Progress.Nested to and from a JSON object whose keys are the same six the Fixed adapter
 * uses: required contentId, completed, postedTime, position and total, and an optional parent.
 * fromJson fills nullable locals in whatever order keys appear and validates the required ones
 * only while constructing the result. toJson always writes the six keys in one order. contentId,
 * postedTime and position share one string adapter.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [Progress.Nested]
 */
internal class Progress_NestedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Progress.Nested>() {
    /**
     * selectName yields each name's index in this list, so branch 4 means position and branch 5
     * means total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "completed",
            "postedTime", "parent", "position", "total")

    private val stringAdapter = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "contentId")

    private val booleanAdapter = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "completed")

    private val nullableParentAdapter = moshi.adapter<Parent>(
            Parent::class.java,
            emptySet(),
            "parent")

    private val intAdapter = moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "total")

    override fun toString(): String = "GeneratedJsonAdapter(Progress.Nested)"

    override fun fromJson(reader: JsonReader): Progress.Nested {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        var position: String? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentId",
                                "contentId", reader)
                // A null completed value throws unexpectedNull immediately, unlike an absent key,
                // which is reported later as missingProperty.
                1 -> completed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("completed",
                                "completed", reader)
                2 -> postedTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postedTime",
                                "postedTime", reader)
                // Only parent tolerates null or absence, and when omitted it is passed on as null.
                3 -> parent = nullableParentAdapter.fromJson(reader)
                4 -> position = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position",
                                "position", reader)
                // If total appears twice, as in "total":2,"total":5, the later 5 is kept.
                5 -> total = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total",
                                "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is still pending after selectName returns -1, so skipName
                    // runs before skipValue; the skipped value may be any JSON type.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given every key except position, construction stops at position's check and throws
        // missingProperty before total is examined.
        return Progress.Nested(
                contentId = contentId ?: throw Util.missingProperty("contentId", "contentId",
                        reader),
                completed = completed ?: throw Util.missingProperty("completed", "completed",
                        reader),
                postedTime = postedTime ?: throw Util.missingProperty("postedTime", "postedTime",
                        reader),
                parent = parent,
                position = position ?: throw Util.missingProperty("position", "position", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    /**
     * The null guard runs before any output, and the key order below is the same for every value.
     */
    override fun toJson(writer: JsonWriter, value_: Progress.Nested?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("postedTime")
        stringAdapter.toJson(writer, value_.postedTime)
        writer.name("parent")
        nullableParentAdapter.toJson(writer, value_.parent)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
