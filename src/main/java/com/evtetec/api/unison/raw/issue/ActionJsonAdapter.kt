/*
 * Reads and writes an Action as a JSON object with three string keys, all handled by one shared
 * String adapter. Each key needs a non-null value. An explicit null fails at once, while an absent
 * key fails only after the whole object has been read. Unknown keys are skipped, and writing
 * always emits the three keys in a fixed order.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Action>() {
    /**
     * selectName returns a position in this list, so the order here must match the branch numbers
     * 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invocation", "direction",
            "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "invocation")

    /**
     * 21 prefix characters + 6 for "Action" + 1 parenthesis = 28.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Action").append(')')
    }

    override fun fromJson(reader: JsonReader): Action {
        var invocation: String? = null
        var direction: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull naming the key, and if a key repeats, the last
                // value wins.
                0 -> invocation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invocation",
                        "invocation", reader)
                1 -> direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
                        "direction", reader)
                2 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run only here, after endObject, so an absent key is reported once
        // the reader has consumed the whole object.
        return Action(
            invocation = invocation ?: throw Util.missingProperty("invocation", "invocation", reader),
            direction = direction ?: throw Util.missingProperty("direction", "direction", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invocation")
        stringAdapter.toJson(writer, value_.invocation)
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
