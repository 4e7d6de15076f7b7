/*
 * Converts FacetRange to and from JSON, and both keys are required and must be non-null. fromJson
 * reads min and max through one shared String adapter. It throws Moshi's Util errors on an
 * explicit null or a missing key. toJson writes min and then max.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacetRangeJsonAdapter(moshi: Moshi) : JsonAdapter<FacetRange>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "min",
            "max")
    /**
     * A single String adapter serves both min and max.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "min")


    /**
     * Capacity 32 fits "GeneratedJsonAdapter(FacetRange)" exactly.
     */
    override fun toString(): String = buildString(32) {

        append("GeneratedJsonAdapter(").append("FacetRange").append(')')
    }

    override fun fromJson(reader: JsonReader): FacetRange? {
        var min: String? = null
        var max: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {

                0 -> {
                    min = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails immediately, before the rest of the object is
                    // read.
                    if (min == null) {
                        throw Util.unexpectedNull("min", "min", reader)
                    }
                }

                1 -> {
                    max = stringAdapter.fromJson(reader)
                    if (max == null) {
                        throw Util.unexpectedNull("max", "max", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local is still null here only if its key never appeared, so these checks report a
        // missing key; for example {"min":"1"} fails on max.
        return FacetRange(
            min ?: throw Util.missingProperty("min", "min", reader),
            max ?: throw Util.missingProperty("max", "max", reader))
    }

    /**
     * Throws on a null range; only a nullSafe() wrapper writes JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FacetRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        stringAdapter.toJson(writer, value_.min)
        writer.name("max")
        stringAdapter.toJson(writer, value_.max)
        writer.endObject()
    }
}
