/*
 * Converts a Feed to and from a JSON object with a single required url string. Reading rejects a
 * null url at the key and a missing url after the object closes, each with a JsonDataException,
 * and ignores any other keys. Writing emits only url.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 *
 * The [JsonAdapter] for [EntityLayout.Section.DataSource.Feed].
 *
 * @property options Holds options to be used with `JsonReader.selectName` (see `JsonAdapter.fromJson`).
 * @property stringAdapter [String] adapter.
 *
 */
class EntityLayout_Section_DataSource_FeedJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.DataSource.Feed>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url"
    )

    /**
     * Unlike the nullable string adapters in the other item adapters, this one is declared as
     * non-null String, and fromJson relies on the elvis checks to enforce that.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Feed {
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)

                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // url is still null here only when the key never appeared. For example, {"other":1} skips
        // the unknown key and then throws missingProperty.
        return EntityLayout.Section.DataSource.Feed(url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.DataSource.Feed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(58)
        sb.append("GeneratedJsonAdapter").append("(").append("EntityLayout.Section.DataSource.Feed").append(")")
        return sb.toString()
    }
}
