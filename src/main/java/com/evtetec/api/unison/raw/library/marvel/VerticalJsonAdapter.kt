/*
 * Reads and writes Vertical as a JSON object with two optional string keys, text and value. Both
 * keys share one nullable String delegate. Unknown keys are skipped, and missing keys leave the
 * field null. Writing always emits both keys, with nulls kept as JSON null.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerticalJsonAdapter(moshi: Moshi) : JsonAdapter<Vertical>() {
    /**
     * The indices 0 and 1 returned by selectName depend on this order, which the when branches in
     * fromJson follow.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Vertical").append(')') }

    override fun fromJson(reader: JsonReader): Vertical {
        var text: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                // A repeated key keeps its last value.
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Vertical(
            text = text,
            value = value
        )
    }

    /**
     * The parameter is named value_ so that it does not clash with the value property written
     * below.
     */
    override fun toJson(writer: JsonWriter, value_: Vertical?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
