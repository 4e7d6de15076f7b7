/*
 * Converts MetadataTag to and from a JSON object with Moshi, looking up an Action adapter and one
 * shared String adapter in the constructor. fromJson matches each key against the option table,
 * stores the decoded value and skips any key outside the table. toJson writes action, category and
 * title in that order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataTagJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataTag>() {
    /**
     * Branch numbers in fromJson follow this order: 0 is action, 1 is category and 2 is title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
        "category",
        "title",
    )

    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
        "action")

    /**
     * This adapter decodes both category and title; the category label only appears in Moshi's
     * lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "category")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MetadataTag").append(')')
    }

    override fun fromJson(reader: JsonReader): MetadataTag {
        var action: Action? = null
        var category: String? = null
        // If title appears twice, the second assignment replaces the first; if it never appears,
        // it stays null.
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = nullableActionAdapter.fromJson(reader)
                1 -> category = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetadataTag(
            action = action,
            category = category,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetadataTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableActionAdapter.toJson(writer, value_.action)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
