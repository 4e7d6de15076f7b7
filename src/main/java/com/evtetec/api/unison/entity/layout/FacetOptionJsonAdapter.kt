/*
 * Converts FacetOption to and from JSON in the same way as the Facet adapter, but with seven keys
 * and no nested list. fromJson routes each known key to one of three delegates by its index in the
 * name table. toJson writes the keys back in that same index order. No field is required, so any
 * subset of keys, including none, yields a FacetOption.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FacetOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FacetOption>() {

    /**
     * The when branches in fromJson depend on these positions; for example "configuration" is 6
     * here, whereas it is 7 in the Facet adapter.
     */
    private val options: JsonReader.Options =     JsonReader.Options.of(
        "id",
        "queryName",
        "text",
        "selectionType",
        "selected",
        "range",
        "configuration")
        /**
         * Shared by all five String fields; the "id" label has no effect on which field a value is
         * stored in.
         */
        private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
        /**
         * The boxed Boolean type is what lets selected remain null.
         */
        private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")
        private val nullableFacetRangeAdapter: JsonAdapter<FacetRange> =
        moshi.adapter(FacetRange::class.java, emptySet(), "range")


    /**
     * Capacity 33 matches the 33 characters of "GeneratedJsonAdapter(FacetOption)".
     */
    override fun toString(): String = buildString(33) {

        append("GeneratedJsonAdapter(").append("FacetOption").append(')')
    }

    /**
     * An empty object {} gives a FacetOption with every field null, and repeated keys keep their
     * last value.
     */
    override fun fromJson(reader: JsonReader): FacetOption? {
        var id: String? = null
        var queryName: String? = null
        var text: String? = null
        var selectionType: String? = null
        var selected: Boolean? = null
        var range: FacetRange? = null
        var configuration: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the table returns -1 and is discarded, so extra server fields, such as
            // an options list on an option, do not cause a failure.
            when (reader.selectName(this.options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> queryName = nullableStringAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> selectionType = nullableStringAdapter.fromJson(reader)
                4 -> selected = nullableBooleanAdapter.fromJson(reader)
                5 -> range = nullableFacetRangeAdapter.fromJson(reader)
                6 -> configuration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first because selectName does not consume an unmatched
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacetOption(
            id,
            queryName,
            text,
            selectionType,
            selected,
            range,
            configuration)
    }

    /**
     * Unlike fromJson, a null argument throws here; use nullSafe() to allow writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FacetOption?) {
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
        writer.name("range")
        nullableFacetRangeAdapter.toJson(writer, value_.range)
        writer.name("configuration")
        nullableStringAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }
}
