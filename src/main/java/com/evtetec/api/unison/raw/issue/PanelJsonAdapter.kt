/*
 * Reads and writes Panel as a JSON object whose id and masking are required, while rectangle and
 * actions may be absent or null. fromJson walks the keys in any order and routes each to the
 * adapter for its type. It checks the required pair only once the object has ended. toJson writes
 * all four keys in a fixed order. Each element of the actions list is decoded by the PanelAction
 * adapter that Moshi resolves.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PanelJsonAdapter(moshi: Moshi) : JsonAdapter<Panel>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "masking", "rectangle", "actions")

    /**
     * Requested for the primitive int type, matching the non-null Int id on Panel.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "masking")

    private val nullableRectangleAdapter: JsonAdapter<Rectangle?> =
            moshi.adapter(Rectangle::class.java, emptySet(), "rectangle")

    private val nullableListOfPanelActionAdapter: JsonAdapter<List<PanelAction>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PanelAction::class.java),
                emptySet(), "actions")

    override fun toString(): String {
        return StringBuilder(27).append("GeneratedJsonAdapter(").append("Panel").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): Panel {
        reader.beginObject()
        var id: Int? = null
        var masking: String? = null
        var rectangle: Rectangle? = null
        var actions: List<PanelAction>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader)
                1 -> masking = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("masking", "masking", reader)
                // Unlike id and masking, a JSON null here is stored rather than rejected, and a
                // missing key also leaves the field null.
                2 -> rectangle = nullableRectangleAdapter.fromJson(reader)
                3 -> actions = nullableListOfPanelActionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3} ends the loop with masking still null, so construction stops with a
        // missing-property error naming masking.
        return Panel(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                masking = masking ?: throw Util.missingProperty("masking", "masking", reader),
                rectangle = rectangle,
                actions = actions
        )
    }

    override fun toJson(writer: JsonWriter, value_: Panel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("masking")
        stringAdapter.toJson(writer, value_.masking)
        // The rectangle and actions names are written even when their values are null, and the
        // writer's null setting decides what appears in the output.
        writer.name("rectangle")
        nullableRectangleAdapter.toJson(writer, value_.rectangle)
        writer.name("actions")
        nullableListOfPanelActionAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }
}
