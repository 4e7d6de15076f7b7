/*
 * Reads and writes Meter as a JSON object with two required keys, eligibleTime and remaining,
 * through String and Int adapters obtained from Moshi. Unknown keys are skipped. A null value or a
 * missing key for either property throws, so a Meter is never built from partial input.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MeterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Meter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eligibleTime", "remaining")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eligibleTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "remaining")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Meter").append(')')
    }

    override fun fromJson(reader: JsonReader): Meter {
        var eligibleTime: String? = null
        var remaining: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected as soon as its key is read. An absent key is caught only
                // after the whole object has been consumed, and if a key repeats, its last value
                // wins.
                0 -> eligibleTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eligibleTime", "eligibleTime", reader)
                1 -> remaining = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remaining",
                    "remaining", reader)
            }
        }
        reader.endObject()
        // A local can still be null here only if its key never appeared, so these throws report
        // missing properties, which is a different error from the unexpected-null errors thrown
        // while reading.
        return Meter(
            eligibleTime = eligibleTime ?: throw Util.missingProperty("eligibleTime",
                "eligibleTime", reader),
            remaining = remaining ?: throw Util.missingProperty("remaining", "remaining", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Meter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligibleTime")
        stringAdapter.toJson(writer, value_.eligibleTime)
        writer.name("remaining")
        intAdapter.toJson(writer, value_.remaining)
        writer.endObject()
    }
}
