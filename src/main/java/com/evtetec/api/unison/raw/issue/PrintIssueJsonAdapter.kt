/*
 * Reads and writes PrintIssue as a JSON object with a required string id and an optional print
 * object. fromJson accepts the keys in any order and skips unknown ones. It rejects an id that is
 * null or never appears. toJson always writes id first, then print. The print value goes to the
 * Print adapter that Moshi returns, and that adapter controls how pages are read.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrintIssueJsonAdapter(moshi: Moshi) : JsonAdapter<PrintIssue>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "print")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val nullablePrintAdapter: JsonAdapter<Print?> =
            moshi.adapter(Print::class.java, emptySet(), "print")

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("PrintIssue").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): PrintIssue {
        reader.beginObject()
        var id: String? = null
        var print: Print? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "id", reader)
                // A null or absent print leaves the field null, so callers must handle an issue
                // that has no print content.
                1 -> print = nullablePrintAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If id appears more than once, the last value read is used.
        return PrintIssue(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                print = print
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrintIssue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("print")
        nullablePrintAdapter.toJson(writer, value_.print)
        writer.endObject()
    }
}
