/*
 * Converts LibrarySeriesGroupResponse to and from JSON. Each of its three properties goes to an
 * adapter resolved once from the given Moshi. Items are read through a list adapter whose elements
 * are decoded as LibraryItem, so each item's required-field checks apply inside the list. An item
 * missing its id fails the whole response.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.io.IOException

class LibrarySeriesGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LibrarySeriesGroupResponse>() {
    /**
     * The when branches in fromJson match on each name's index here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("series", "pageInfo", "items")

    private val nullableSeriesAdapter: JsonAdapter<Series?> = moshi.adapter(Series::class.java, emptySet(),
            "series")

    private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java, emptySet(),
            "pageInfo")

    /**
     * The List<LibraryItem> type is built at runtime so Moshi pairs its collection adapter with
     * the LibraryItem element adapter.
     */
    private val nullableListOfLibraryItemAdapter: JsonAdapter<List<LibraryItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LibraryItem::class.java), emptySet(),
            "items")

    override fun toString(): String {
        // The capacity 48 equals the label's length.
        return StringBuilder(48).append("GeneratedJsonAdapter(LibrarySeriesGroupResponse)").toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LibrarySeriesGroupResponse {
        var series: Series? = null
        var pageInfo: PageInfo? = null
        var items: List<LibraryItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // No field is required here, so {} decodes to a response with all three properties
            // null. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> series = nullableSeriesAdapter.fromJson(reader)
                1 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                2 -> items = nullableListOfLibraryItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys are consumed and dropped, so extra fields in a response do
                    // not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property checks are needed, since every constructor parameter accepts null.
        return LibrarySeriesGroupResponse(
                series = series,
                pageInfo = pageInfo,
                items = items)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LibrarySeriesGroupResponse?) {
        if (value == null) {
            // There is no null output here. Callers that must write JSON null wrap the adapter
            // first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            // The keys are written in options order, so fromJson can read this output.
            name("series")
            nullableSeriesAdapter.toJson(this, value.series)
            name("pageInfo")
            nullablePageInfoAdapter.toJson(this, value.pageInfo)
            name("items")
            nullableListOfLibraryItemAdapter.toJson(this, value.items)
        }
        writer.endObject()
    }
}
