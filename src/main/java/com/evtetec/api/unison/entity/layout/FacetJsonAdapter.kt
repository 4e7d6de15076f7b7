/*
 * Converts Facet to and from JSON field by field. fromJson matches each key by position against
 * the name table and hands its value to a delegate adapter. Those delegates are fetched from the
 * Moshi instance once, at construction. toJson writes all eight keys in a fixed order. Both
 * directions share the same four delegates, so changing a field's type means updating the
 * delegate, the read branch and the write step together.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {

    /**
     * Each name's index in this list is the number selectName returns in fromJson, so reordering
     * the list requires renumbering the when branches.
     */
    private val options: JsonReader.Options =     JsonReader.Options.of(
        "id",
        "queryName",
        "text",
        "selectionType",
        "selected",
        "options",
        "range",
        "configuration")
        /**
         * One String adapter serves id, queryName, text, selectionType and configuration; the "id"
         * argument only labels the lookup in Moshi's messages.
         */
        private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
        /**
         * javaObjectType requests the boxed Boolean rather than the primitive boolean type, so a
         * null value can pass through.
         */
        private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")
        /**
         * Builds the runtime type List<FacetOption>, because List::class.java alone carries no
         * element type.
         */
        private val nullableListOfFacetOptionAdapter: JsonAdapter<List<FacetOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FacetOption::class.java),
        emptySet(), "options")
        private val nullableFacetRangeAdapter: JsonAdapter<FacetRange> =
        moshi.adapter(FacetRange::class.java, emptySet(), "range")


    /**
     * Capacity 27 is exactly the length of "GeneratedJsonAdapter(Facet)".
     */
    override fun toString(): String = buildString(27) {

        append("GeneratedJsonAdapter(").append("Facet").append(')')
    }

    /**
     * Each local starts null and keeps the last value read. A key that appears twice overwrites
     * the earlier value, and a key that never appears leaves null in the result.
     */
    override fun fromJson(reader: JsonReader): Facet? {
        var id: String? = null
        var queryName: String? = null
        var text: String? = null
        var selectionType: String? = null
        var selected: Boolean? = null
        var options: List<FacetOption>? = null
        var range: FacetRange? = null
        var configuration: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, for example "range" gives 6, or -1
            // for a name not in the table.
            when (reader.selectName(this.options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> queryName = nullableStringAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> selectionType = nullableStringAdapter.fromJson(reader)
                4 -> selected = nullableBooleanAdapter.fromJson(reader)
                5 -> options = nullableListOfFacetOptionAdapter.fromJson(reader)
                6 -> range = nullableFacetRangeAdapter.fromJson(reader)
                7 -> configuration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The reader is still positioned on the unmatched name, so the name must be
                    // skipped before its value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader ends up just past this object.
        reader.endObject()
        return Facet(
            id,
            queryName,
            text,
            selectionType,
            selected,
            options,
            range,
            configuration)
    }

    /**
     * Keys are written in the same order as the options table. Null fields go to the delegates
     * unchanged, so their output depends on the delegate and on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Facet?) {
        // A null Facet is rejected instead of being written as JSON null; callers needing that
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("queryName")
        nullableStringAdapter.toJson(writer, value_.queryName)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("selectionType")
        nullableStringAdapter.toJson(writer, value_.selectionType)
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, value_.selected)
        writer.name("options")
        nullableListOfFacetOptionAdapter.toJson(writer, value_.options)
        writer.name("range")
        nullableFacetRangeAdapter.toJson(writer, value_.range)
        writer.name("configuration")
        nullableStringAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }
}
