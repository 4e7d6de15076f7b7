/*
 * Maps Progress.Fixed to and from a JSON object of six keys: contentId, completed, postedTime,
 * position and total, all required, plus an optional parent. Reading records each value in a
 * nullable local as its key appears, so keys may come in any order. The required ones are checked
 * only when the object is built. Writing emits all six keys in one fixed order, and the string
 * adapter is shared by contentId, postedTime and position.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [Progress.Fixed]
 */
internal class Progress_FixedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Progress.Fixed>() {
    /**
     * selectName returns the index into this list, 0 for contentId through 5 for total, and the
     * when branches below are keyed on exactly these numbers.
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

    override fun toString(): String = "GeneratedJsonAdapter(Progress.Fixed)"

    override fun fromJson(reader: JsonReader): Progress.Fixed {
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
                // As with every required field, a JSON null here fails at once rather than after
                // the loop; a repeated key keeps only its last value.
                1 -> completed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("completed",
                                "completed", reader)
                2 -> postedTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postedTime",
                                "postedTime", reader)
                // parent skips the null check, so an explicit null and a missing key both leave it
                // null.
                3 -> parent = nullableParentAdapter.fromJson(reader)
                4 -> position = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position",
                                "position", reader)
                5 -> total = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total",
                                "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key outside the six is skipped together with its value, nested objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys surface here:
        // {"contentId":"a","completed":false,"postedTime":"t","position":"p"} gets through the
        // loop but throws missingProperty for total.
        return Progress.Fixed(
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
     * A null value is rejected before beginObject, so the writer never holds a half-started
     * object.
     */
    override fun toJson(writer: JsonWriter, value_: Progress.Fixed?) {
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
