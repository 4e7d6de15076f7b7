/*
 * Converts between a JSON object and Sorts. fromJson reads "queryName", "selectedValue" and
 * "verticals" in any order, leaves absent keys null and skips unknown ones. toJson writes all
 * three fields in that fixed order. The two string fields share one String adapter, and the list
 * goes through its own adapter, which Moshi resolves for List of SortOption.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
public class SortsJsonAdapter(moshi: Moshi) : JsonAdapter<Sorts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("queryName", "selectedValue",
      "verticals")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "queryName")

  /**
   * Built from a parameterized type so that Moshi can find the SortOption adapter for each
   * element. A JSON null gives a null list, and [] gives an empty list.
   */
  private val nullableListOfSortOptionAdapter: JsonAdapter<List<SortOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SortOption::class.java),
      emptySet(), "verticals")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Sorts").append(')') }

  public override fun fromJson(reader: JsonReader): Sorts {
    var queryName: String? = null
    var selectedValue: String? = null
    var verticals: List<SortOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> queryName = nullableStringAdapter.fromJson(reader)
        1 -> selectedValue = nullableStringAdapter.fromJson(reader)
        2 -> verticals = nullableListOfSortOptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sorts(
        queryName = queryName,
        selectedValue = selectedValue,
        verticals = verticals
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Sorts?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("queryName")
    nullableStringAdapter.toJson(writer, value.queryName)
    writer.name("selectedValue")
    nullableStringAdapter.toJson(writer, value.selectedValue)
    writer.name("verticals")
    // A null list goes to the writer as a JSON null, and the writer's null setting decides whether
    // the key appears at all.
    nullableListOfSortOptionAdapter.toJson(writer, value.verticals)
    writer.endObject()
  }
}
