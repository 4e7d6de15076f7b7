/*
 * Converts PanelAction to and from a JSON object with "action" and "transition" keys, handing each
 * value to the Action and Transition adapters that Moshi supplies at construction. Reading accepts
 * the two keys in any order and skips unknown keys. It builds the object only after the closing
 * brace, so a missing or null field fails the whole read. Writing always emits both keys in the
 * same order.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PanelActionJsonAdapter(moshi: Moshi) : JsonAdapter<PanelAction>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("action", "transition")

    private val actionAdapter: JsonAdapter<Action> =
            moshi.adapter(Action::class.java, emptySet(), "action")

    private val transitionAdapter: JsonAdapter<Transition> =
            moshi.adapter(Transition::class.java, emptySet(), "transition")

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("PanelAction").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): PanelAction {
        reader.beginObject()
        var action: Action? = null
        var transition: Transition? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so branches 0 and 1 must stay in the
            // same order as the names given to Options.of; any other key yields -1.
            when (reader.selectName(options)) {
                0 -> action = actionAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("action", "action", reader)
                1 -> transition = transitionAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("transition", "transition", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, while a key never seen throws here, after the
        // object has already been consumed.
        return PanelAction(
                action = action ?: throw Util.missingProperty("action", "action", reader),
                transition = transition ?: throw Util.missingProperty("transition", "transition",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PanelAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("transition")
        transitionAdapter.toJson(writer, value_.transition)
        writer.endObject()
    }
}
