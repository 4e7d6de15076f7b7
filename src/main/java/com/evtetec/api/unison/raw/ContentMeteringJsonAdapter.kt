/*
 * Reads and writes ContentMetering as a JSON object with an integer remaining and a boolean
 * isMetered, using primitive Int and Boolean adapters from the supplied Moshi. fromJson collects
 * each field into a nullable local while it scans the keys. After endObject it requires both
 * fields, so every object must carry both keys with non-null values. toJson rejects a null value
 * and writes remaining before isMetered.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentMeteringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentMetering>() {
    /**
     * Positions match the when branches: 0 is remaining and 1 is isMetered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("remaining", "isMetered")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "remaining")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMetered")

    override fun toString(): String = "GeneratedJsonAdapter(ContentMetering)"

    override fun fromJson(reader: JsonReader): ContentMetering {
        reader.beginObject()
        var remaining: Int? = null
        var isMetered: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    remaining = intAdapter.fromJson(reader)
                    // A key that is present but null, such as {"remaining":null}, throws here
                    // instead of defaulting to 0.
                    if (remaining == null) {
                        throw Util.unexpectedNull("remaining", "remaining", reader)
                    }
                }
                1 -> {
                    isMetered = booleanAdapter.fromJson(reader)
                    if (isMetered == null) {
                        throw Util.unexpectedNull("isMetered", "isMetered", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after the whole object is read, so {"remaining":3} fails on
        // isMetered. If a key is repeated, the last value read is kept.
        if (remaining == null) {
            throw Util.missingProperty("remaining", "remaining", reader)
        }
        if (isMetered == null) {
            throw Util.missingProperty("isMetered", "isMetered", reader)
        }
        return ContentMetering(
            remaining,
            isMetered
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentMetering?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remaining")
        intAdapter.toJson(writer, value.remaining)
        writer.name("isMetered")
        booleanAdapter.toJson(writer, value.isMetered)
        writer.endObject()
    }
}
