/*
 * Converts DekComponent to and from a JSON object with the keys type and data. Both properties are
 * required and have no defaults, so fromJson keeps no mask: it reads each key into a nullable
 * local, skips unknown keys, then calls the constructor directly.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DekComponentJsonAdapter(moshi: Moshi) : JsonAdapter<DekComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val dekAdapter: JsonAdapter<Dek> = moshi.adapter(Dek::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(DekComponent)"

    override fun fromJson(reader: JsonReader): DekComponent {
        reader.beginObject()

        var type: String? = null
        var data: Dek? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // The error names the property data_ and the JSON key data; an explicit null fails
                // at once.
                1 -> data = dekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }

        reader.endObject()
        // A missing key is detected only here, after the whole object has been consumed, and
        // throws instead of building the component.
        return DekComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DekComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in every call, type first, whatever order they were read in.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        dekAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
