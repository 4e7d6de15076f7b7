/*
 * Converts ProgressResponse values to and from a JSON object with a required "progress" list and
 * an optional "pageInfo" object. Reading accepts keys in any order and keeps each in a nullable
 * local. It checks the required list only after the closing brace. Writing always emits both keys,
 * progress first.
 */
package com.evtetec.api.unison.raw.progress

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [ProgressResponse]
 */
internal class ProgressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressResponse>() {
    /**
     * Each name's position in this list is the index selectName returns, so reordering the list
     * would send values to the wrong branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("progress", "pageInfo")

    private val listOfProgressAdapter = moshi.adapter<List<Progress>>(
            Types.newParameterizedType(List::class.java, Progress::class.java),
            emptySet(),
            "progress")

    private val nullablePageInfoAdapter = moshi.adapter<PageInfo>(
            PageInfo::class.java,
            emptySet(),
            "pageInfo")

    override fun toString(): String = "GeneratedJsonAdapter(ProgressResponse)"

    override fun fromJson(reader: JsonReader): ProgressResponse {
        var progress: List<Progress>? = null
        var pageInfo: PageInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while a missing key is caught only after the loop;
                // a repeated key overwrites the earlier value.
                0 -> progress = listOfProgressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("progress",
                                "progress", reader)
                1 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name and its whole
                    // value are skipped; {"progress":[],"x":{"a":1}} yields an empty list and null
                    // pageInfo.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "progress" key at all, as in {"pageInfo":{}}, missingProperty throws instead of
        // returning a partial object.
        return ProgressResponse(
                progress = progress ?: throw Util.missingProperty("progress", "progress",
                        reader),
                pageInfo = pageInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProgressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("progress")
        listOfProgressAdapter.toJson(writer, value_.progress)
        writer.name("pageInfo")
        nullablePageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.endObject()
    }
}
