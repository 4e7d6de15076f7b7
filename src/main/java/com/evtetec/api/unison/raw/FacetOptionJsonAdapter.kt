/*
 * Converts FacetOption to and from JSON with Moshi, matching its eight keys through a prebuilt
 * options table and handing each value to a nullable String, Boolean or FacetRange adapter
 * obtained once from the Moshi instance at construction. Reading fills local variables in any key
 * order, skips unknown keys and builds the object only after the closing brace. Writing emits the
 * keys in a fixed order, and whether null entries appear depends on the writer's serializeNulls
 * setting.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FacetOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FacetOption>() {
  /**
   * The order of names sets the index selectName returns, id as 0 through configuration as 7, so
   * the when branches in fromJson must follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "queryName",
      "text",
      "selectionType",
      "selected",
      "range",
      "selectedRange",
      "configuration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null decodes to null instead of failing
   * as a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

  private val nullableFacetRangeAdapter: JsonAdapter<FacetRange?> =
      moshi.adapter(FacetRange::class.java, emptySet(), "range")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append('(').append("FacetOption").append(')')
      }

  override fun fromJson(reader: JsonReader): FacetOption {
    reader.beginObject()
    var id: String? = null
    var queryName: String? = null
    var text: String? = null
    var selectionType: String? = null
    var selected: Boolean? = null
    var range: FacetRange? = null
    var selectedRange: FacetRange? = null
    var configuration: String? = null
    while (reader.hasNext()) {
      // Unmatched names return -1, and a key repeated in the input overwrites the earlier value,
      // so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> queryName = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> selectionType = nullableStringAdapter.fromJson(reader)
        4 -> selected = nullableBooleanAdapter.fromJson(reader)
        5 -> range = nullableFacetRangeAdapter.fromJson(reader)
        6 -> selectedRange = nullableFacetRangeAdapter.fromJson(reader)
        7 -> configuration = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The skipped name's value must be consumed too, or the next selectName would meet a
          // value where it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required, so an empty object {} yields a FacetOption with all eight
    // properties null.
    return FacetOption(
        id = id,
        queryName = queryName,
        text = text,
        selectionType = selectionType,
        selected = selected,
        range = range,
        selectedRange = selectedRange,
        configuration = configuration
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacetOption?) {
    // A null value is rejected here, so callers that need null output must wrap this adapter with
    // nullSafe().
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
    writer.name("selectedRange")
    nullableFacetRangeAdapter.toJson(writer, value_.selectedRange)
    writer.name("configuration")
    nullableStringAdapter.toJson(writer, value_.configuration)
    writer.endObject()
  }
}
