/*
 * Converts LibraryComicsResponse to and from JSON, handing each nested value to an adapter
 * obtained once from Moshi when the adapter is built. Those adapters cover a list of Facet, a
 * Sorts, a list of Sorts, a list of LibraryItem and a PageInfo. fromJson keeps the last value seen
 * for each known key, skips unknown keys, and checks only facets for null. toJson writes the five
 * keys in a fixed order.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.evtetec.api.unison.raw.Facet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LibraryComicsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LibraryComicsResponse>() {

    override fun fromJson(reader: JsonReader): LibraryComicsResponse {
        var facets: List<Facet>? = null
        var sorts: Sorts? = null
        var viewOptions: List<Sorts>? = null
        var items: List<LibraryItem>? = null
        var pageInfo: PageInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // facets rejects an explicit null with unexpectedNull, yet a missing facets key is
                // accepted and becomes an empty list below.
                0 -> facets = listOfFacetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facets",
                    "facets", reader)
                1 -> sorts = nullableSortsAdapter.fromJson(reader)
                2 -> viewOptions = nullableListOfSortsAdapter.fromJson(reader)
                3 -> items = nullableListOfLibraryItemAdapter.fromJson(reader)
                4 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The emptyList fallback mirrors the constructor default. For example, {"items":[]} yields
        // empty facets, an empty items list, and null sorts, viewOptions and pageInfo.
        return LibraryComicsResponse(
            facets = facets ?: emptyList(),
            sorts = sorts,
            viewOptions = viewOptions,
            items = items,
            pageInfo = pageInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: LibraryComicsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facets")
        listOfFacetAdapter.toJson(writer, value_.facets)
        writer.name("sorts")
        nullableSortsAdapter.toJson(writer, value_.sorts)
        writer.name("viewOptions")
        nullableListOfSortsAdapter.toJson(writer, value_.viewOptions)
        writer.name("items")
        nullableListOfLibraryItemAdapter.toJson(writer, value_.items)
        writer.name("pageInfo")
        nullablePageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.endObject()
    }
    private val options: JsonReader.Options = JsonReader.Options.of("facets", "sorts", "viewOptions",
        "items", "pageInfo")

    private val listOfFacetAdapter: JsonAdapter<List<Facet>> = moshi.adapter<List<Facet>>(Types.newParameterizedType(List::class.java, Facet::class.java),
        emptySet(), "facets")

    private val nullableSortsAdapter: JsonAdapter<Sorts?> = moshi.adapter<Sorts?>(Sorts::class.java,
        emptySet(), "sorts")

    /**
     * viewOptions reuses the Sorts type, so each entry is decoded with the same shape as the
     * single sorts value.
     */
    private val nullableListOfSortsAdapter: JsonAdapter<List<Sorts>?> = moshi.adapter<List<Sorts>?>(Types.newParameterizedType(List::class.java, Sorts::class.java), emptySet(), "viewOptions")

    private val nullableListOfLibraryItemAdapter: JsonAdapter<List<LibraryItem>?> = moshi.adapter<List<LibraryItem>?>(Types.newParameterizedType(List::class.java, LibraryItem::class.java), emptySet(), "items")

    private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter<PageInfo?>(PageInfo::class.java, emptySet(), "pageInfo")

    /**
     * 43 is the exact length: 21 for the prefix, 21 for LibraryComicsResponse and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LibraryComicsResponse").append(')')
    }
}
