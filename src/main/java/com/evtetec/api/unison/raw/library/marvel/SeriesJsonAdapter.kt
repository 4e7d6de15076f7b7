/*
 * Reads and writes Series as a JSON object whose title and actionURL are both mandatory. fromJson
 * collects the two strings while scanning names and rejects an explicit null as soon as it is
 * read. After the object closes, it rejects a missing key. Only then is the non-null Series built.
 * toJson writes both names in a fixed order.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeriesJsonAdapter(moshi: Moshi) : JsonAdapter<Series>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "actionURL")

    /**
     * One String delegate serves both fields. A JSON null read through it comes back as null, and
     * the checks below turn that into an error that names the field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Series").append(')') }

    override fun fromJson(reader: JsonReader): Series {
        var title: String? = null
        var actionURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit "title": null fails here, which is a different error from the
                    // key being absent altogether.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    actionURL = stringAdapter.fromJson(reader)
                    if (actionURL == null) {
                        throw Util.unexpectedNull("actionURL", "actionURL", reader)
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
        // A null local here means the key never appeared, because an explicit null would already
        // have thrown. Title is checked first, so an object missing both keys reports only title.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if (actionURL == null) {
            throw Util.missingProperty("actionURL", "actionURL", reader)
        }
        return Series(
            title = title,
            actionURL = actionURL
        )
    }

    /**
     * The non-null fields mean both keys are always written with string values.
     */
    override fun toJson(writer: JsonWriter, value_: Series?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("actionURL")
        stringAdapter.toJson(writer, value_.actionURL)
        writer.endObject()
    }
}
