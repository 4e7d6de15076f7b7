/*
 * Reads and writes the single-key JSON object that wraps a ReadingList, and treats that key as
 * required. fromJson scans the keys and skips unknown ones. It fails if "readingList" is null or
 * never appears. toJson writes the wrapped list through the adapter moshi supplies for
 * ReadingList.
 */
package com.evtetec.api.unison.entity.readinglist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReadingListEntityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReadingListEntityResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("readingList")
    private val readingListAdapter: JsonAdapter<ReadingList> =
        moshi.adapter(ReadingList::class.java, emptySet(), "readingList")

    override fun fromJson(reader: JsonReader): ReadingListEntityResponse {
        var readingList: ReadingList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, naming the property and the reader path,
                // rather than waiting for the end-of-object check.
                0 -> readingList = readingListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "readingList",
                        "readingList",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The throw is reached only if no "readingList" key was seen, since a null value has
        // already thrown. For example, {} or {"other":1} ends here.
        return readingList?.let {
            ReadingListEntityResponse(
                it
            )
        } ?: throw Util.missingProperty("readingList", "readingList", reader)
    }

    override fun toJson(writer: JsonWriter, value_: ReadingListEntityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readingList")
        readingListAdapter.toJson(writer, value_.readingList)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the 21-character prefix, plus 25 for the class name, plus the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("ReadingListEntityResponse").append(')')
        }
    }
}
