/*
 * Converts a FilterItem to and from JSON: six optional string keys plus a filters array, which
 * goes through a Facet list adapter. fromJson accepts keys in any order, sends each to the
 * matching adapter by its options index, and builds the item from the collected locals once the
 * object is closed. toJson writes all seven keys in a fixed order. Unknown keys are skipped, so
 * input with extra fields still parses.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 *
 * The [JsonAdapter] for [EntityLayout.Section.ActionBar.Item.FilterItem].
 *
 * @property options Holds options to be used with `JsonReader.selectName` (see `JsonAdapter.fromJson`).
 * @property nullableStringAdapter Nullable [String] adapter.
 * @property nullableListOfFacetAdapter Nullable [List] of [Facet] adapter.
 *
 */
class EntityLayout_Section_ActionBar_Item_FilterItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.ActionBar.Item.FilterItem>() {
    /**
     * Indexes 0 to 6 map to the when branches in fromJson. Adding a key means appending it here
     * and adding a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "target",
        "icon",
        "title",
        "gravity",
        "type",
        "filters"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * Built as a parameterized List of Facet so Moshi picks an adapter for the element type. A
     * JSON null for filters yields null rather than an empty list.
     */
    private val nullableListOfFacetAdapter: JsonAdapter<List<Facet?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Facet::class.java), emptySet(), "filters")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.FilterItem {
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var filters: List<Facet?>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> identifier = this.nullableStringAdapter.fromJson(reader)

                1 -> target = this.nullableStringAdapter.fromJson(reader)

                2 -> icon = this.nullableStringAdapter.fromJson(reader)

                3 -> title = this.nullableStringAdapter.fromJson(reader)

                4 -> gravity = this.nullableStringAdapter.fromJson(reader)

                5 -> type = this.nullableStringAdapter.fromJson(reader)

                6 -> filters = this.nullableListOfFacetAdapter.fromJson(reader)

                // Unknown name, skip it.
                -1 -> {
                    // On -1, selectName has left the unmatched name unread, so skipName consumes
                    // it before skipValue drops the value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace so the reader is positioned after this object for whatever
        // called it.
        reader.endObject()

        return EntityLayout.Section.ActionBar.Item.FilterItem(identifier, target, icon, title, gravity, type, filters as List<Facet>?)
    }

    override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.ActionBar.Item.FilterItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("identifier")
        this.nullableStringAdapter.toJson(writer, value_.identifier)

        writer.name("target")
        this.nullableStringAdapter.toJson(writer, value_.target)

        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value_.icon)

        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)

        writer.name("gravity")
        this.nullableStringAdapter.toJson(writer, value_.gravity)

        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)

        writer.name("filters")
        // A null filters list is passed to the writer as a null value. Whether the key then
        // appears depends on the writer's serializeNulls setting.
        this.nullableListOfFacetAdapter.toJson(writer, value_.filters)

        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(68)
        sb.append("GeneratedJsonAdapter").append("(").append("EntityLayout.Section.ActionBar.Item.FilterItem").append(")")
        return sb.toString()
    }
}
