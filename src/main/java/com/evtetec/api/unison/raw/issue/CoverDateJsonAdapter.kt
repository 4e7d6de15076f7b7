/*
 * Reads and writes CoverDate as a JSON object with month and year, each an optional integer that
 * may be absent or null.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoverDateJsonAdapter(moshi: Moshi) : JsonAdapter<CoverDate>() {

  private val options: JsonReader.Options = JsonReader.Options.of("month", "year")


  /**
   * One boxed Integer adapter serves both keys; it is looked up with Int's object type so that
   * JSON null maps to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "month")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CoverDate").append(')')
  }

  /**
   * No key is required: an empty object {} yields CoverDate(null, null), a repeated key keeps its
   * last value, and unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): CoverDate {
    var month0: Int? = null
    var year1: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          month0 = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          year1 = nullableIntAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return CoverDate(
      month = month0,
      year = year1
    )
  }

  /**
   * Both keys are always handed to the writer, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: CoverDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("month")
    nullableIntAdapter.toJson(writer, value_.month)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.endObject()
  }
}
