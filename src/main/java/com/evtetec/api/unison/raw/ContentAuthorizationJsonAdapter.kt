/*
 * Maps ContentAuthorization to and from a JSON object whose only known key is metering, handing
 * the nested value to the ContentMetering adapter from Moshi. A missing or null metering yields
 * null, and other keys are skipped.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentAuthorizationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentAuthorization>() {
    private val options: JsonReader.Options = JsonReader.Options.of("metering")

    private val nullableContentMeteringAdapter: JsonAdapter<ContentMetering?> =
        moshi.adapter(ContentMetering::class.java, emptySet(), "metering")

    /**
     * Capacity 42 is the result length: a 21-character prefix, a 20-character name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ContentAuthorization").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentAuthorization {
        var metering: ContentMetering? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> metering = nullableContentMeteringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with metering still null and gives
        // ContentAuthorization(null).
        return ContentAuthorization(
            metering = metering
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentAuthorization?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metering")
        // When metering is null, the output is {} or {"metering":null}, depending on the writer's
        // serializeNulls setting.
        nullableContentMeteringAdapter.toJson(writer, value_.metering)
        writer.endObject()
    }
}
