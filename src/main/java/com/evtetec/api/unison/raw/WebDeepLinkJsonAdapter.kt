/*
 * Converts WebDeepLink objects to and from a JSON object with the single name "link", using a
 * nullable String adapter from Moshi. fromJson skips any other names and accepts a missing or null
 * link, giving link = null in both cases. An empty object {} is therefore valid input.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebDeepLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebDeepLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WebDeepLink")
                .append(')') }

    override fun fromJson(reader: JsonReader): WebDeepLink {
        var link: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "link" appears more than once, the last value wins.
                0 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebDeepLink(
                link = link)
    }

    override fun toJson(writer: JsonWriter, value_: WebDeepLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null link is passed to the writer as null, so whether "link" appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
