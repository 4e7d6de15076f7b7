/*
 * Maps Progress.Completed to and from a JSON object with required contentId, completed and
 * postedTime, plus an optional parent. fromJson gathers values into nullable locals as keys
 * arrive, then enforces the required ones while constructing the object. toJson writes the four
 * keys in one fixed order. A single string adapter serves both contentId and postedTime.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [Progress.Completed]
 */
internal class Progress_CompletedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Progress.Completed>() {
    /**
     * selectName returns indexes 0 to 3 in this order, and the when branches below must match
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "completed",
            "postedTime", "parent")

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

    override fun toString(): String = "GeneratedJsonAdapter(Progress.Completed)"

    override fun fromJson(reader: JsonReader): Progress.Completed {
        var contentId: String? = null
        var completed: Boolean? = null
        var postedTime: String? = null
        var parent: Parent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null throws immediately; if the key repeats, the
                // last value wins.
                0 -> contentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentId",
                                "contentId", reader)
                1 -> completed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("completed",
                                "completed", reader)
                2 -> postedTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postedTime",
                                "postedTime", reader)
                // parent is the only field allowed to be null or absent; either way it stays null.
                3 -> parent = nullableParentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed along with their whole value, so
                    // {"contentId":"a","extra":[1,2]} moves straight on to the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"contentId":"a","completed":true} the postedTime check throws missingProperty,
        // since no default is supplied.
        return Progress.Completed(
                contentId = contentId ?: throw Util.missingProperty("contentId", "contentId",
                        reader),
                completed = completed ?: throw Util.missingProperty("completed", "completed",
                        reader),
                postedTime = postedTime ?: throw Util.missingProperty("postedTime", "postedTime",
                        reader),
                parent = parent
        )
    }

    /**
     * Keys are written in a fixed order whatever order they were read in, and the null check comes
     * before beginObject so no partial object is started.
     */
    override fun toJson(writer: JsonWriter, value_: Progress.Completed?) {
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
        writer.endObject()
    }
}
