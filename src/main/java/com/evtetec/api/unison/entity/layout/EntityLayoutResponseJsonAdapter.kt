/*
 * Reads and writes EntityLayoutResponse as a JSON object whose single key, layout, is handed to
 * the EntityLayout adapter looked up from Moshi. Any other keys are skipped on read, and layout
 * must be both present and non-null or the read fails.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EntityLayoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntityLayoutResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("layout")

    /**
     * Moshi resolves this to the adapter registered for EntityLayout, so that type's rules, such
     * as required id and sections, apply inside layout.
     */
    private val entityLayoutAdapter: JsonAdapter<EntityLayout> =
            moshi.adapter<EntityLayout>(EntityLayout::class.java, emptySet(), "layout")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("EntityLayoutResponse").append(')') }

    public override fun fromJson(reader: JsonReader): EntityLayoutResponse {
        var layout: EntityLayout? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null layout throws unexpectedNull here, while a missing key throws
                // missingProperty below, after endObject.
                0 -> layout = entityLayoutAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("layout", "layout", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayoutResponse(
            layout = layout ?: throw Util.missingProperty("layout", "layout", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EntityLayoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layout")
        entityLayoutAdapter.toJson(writer, value_.layout)
        writer.endObject()
    }
}
