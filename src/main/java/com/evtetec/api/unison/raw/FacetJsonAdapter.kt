/*
 * Converts between a JSON object and Facet, whose eight fields are all nullable. fromJson matches
 * each key against the options list by index and routes its value to one of four adapters fetched
 * once from Moshi at construction: strings, a boxed Boolean, a list of FacetOption and FacetRange.
 * Keys not in the list are skipped and missing keys leave nulls. toJson writes all eight names in
 * the same order as the options list.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "queryName", "text",
      "selectionType", "selected", "options", "range", "configuration")

  /**
   * Reused for all five string fields, not only id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can become a null selected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

  /**
   * Builds the List<FacetOption> type so Moshi supplies a list adapter whose elements go through
   * FacetOption's adapter.
   */
  private val nullableListOfFacetOptionAdapter: JsonAdapter<List<FacetOption?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FacetOption::class.java), emptySet(), "options")

  private val nullableFacetRangeAdapter: JsonAdapter<FacetRange?> =
      moshi.adapter(FacetRange::class.java, emptySet(), "range")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Facet").append(')') }

  override fun fromJson(reader: JsonReader): Facet? {
    var id: String? = null
    var queryName: String? = null
    var text: String? = null
    var selectionType: String? = null
    var selected: Boolean? = null
    // This local shadows the options field, which is why the loop below reads this.options.
    var options: List<FacetOption?>? = null
    var range: FacetRange? = null
    var configuration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the key order in options; for example, selected is index 4 and
      // configuration is 7, so reordering that list requires renumbering these branches.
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Facet(
        id = id,
        queryName = queryName,
        text = text,
        selectionType = selectionType,
        selected = selected,
        options = options,
        range = range,
        configuration = configuration)
  }

  override fun toJson(writer: JsonWriter, value: Facet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("queryName")
    nullableStringAdapter.toJson(writer, value.queryName)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("selectionType")
    nullableStringAdapter.toJson(writer, value.selectionType)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value.selected)
    writer.name("options")
    nullableListOfFacetOptionAdapter.toJson(writer, value.options)
    writer.name("range")
    nullableFacetRangeAdapter.toJson(writer, value.range)
    writer.name("configuration")
    nullableStringAdapter.toJson(writer, value.configuration)
    writer.endObject()
  }
}
