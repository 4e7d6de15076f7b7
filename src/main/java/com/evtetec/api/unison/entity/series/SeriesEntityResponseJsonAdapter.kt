/*
 * Converts a SeriesEntityResponse to and from a JSON object whose only recognized key is series,
 * and passes the nested object to the Moshi adapter for Series.
 */
package com.evtetec.api.unison.entity.series

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeriesEntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesEntityResponse>() {

    /**
     * selectName returns 0 for series and -1 for any other key.
     */
    private val options = JsonReader.Options.of("series")

    private val seriesAdapter: JsonAdapter<Series> =
        moshi.adapter(Series::class.java, emptySet(), "series")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SeriesEntityResponse").append(')')
    }

    /**
     * Unknown keys are skipped. A null series value throws at once, and a body with no series key
     * throws after the object closes, so a successful call never returns a null series.
     */
    override fun fromJson(reader: JsonReader): SeriesEntityResponse {
        var series: Series? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> series = seriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series",
                        "series", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SeriesEntityResponse(
            series = series ?: throw Util.missingProperty("series", "series", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeriesEntityResponse?) {
        // Writing null is refused, so wrap this adapter with nullSafe() when the response itself
        // may be absent.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("series")
        seriesAdapter.toJson(writer, value_.series)
        writer.endObject()
    }
}
