/*
 * Maps a Transition to a JSON object whose "duration" key is a number and whose "transition" key
 * fills the Kotlin property type. Both keys are required and must not be null. fromJson holds them
 * in nullable locals while it scans the object in any order, skipping unknown names, and checks
 * that both are present only after the object closes. toJson writes "duration" then "transition",
 * using the JSON name rather than the property name.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransitionJsonAdapter(moshi: Moshi) : JsonAdapter<Transition>() {
    private val options = JsonReader.Options.of("duration", "transition")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "duration")
    /**
     * The third argument is the Kotlin property name "type", whereas the options table above
     * matches the JSON name "transition".
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    override fun fromJson(reader: JsonReader): Transition {
        // Nullable locals mark a key not yet seen, even though the resulting properties are
        // non-null.
        var duration: Double? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                }
                1 -> {
                    // Both names go into the error: "type" for the property and "transition" for
                    // the JSON key.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "transition", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"duration":0.5,"transition":"fade"} gives Transition(0.5, "fade"), while
        // leaving out "duration" throws here even when "transition" was read.
        val localduration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        val localtype = type ?: throw Util.missingProperty("type", "transition", reader)
        return Transition(
                localduration,
                localtype
        )
    }

    override fun toJson(writer: JsonWriter, value_: Transition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        doubleAdapter.toJson(writer, value_.duration)
        writer.name("transition")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Transition)"
}
