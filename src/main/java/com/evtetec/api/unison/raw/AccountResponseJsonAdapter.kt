/*
 * Reads and writes the one-key wrapper object around AccountData, passing the nested value to the
 * AccountData adapter obtained from Moshi. fromJson skips any other keys and requires "data" to be
 * present and non-null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val accountDataAdapter: JsonAdapter<AccountData> = moshi.adapter(AccountData::class.java,
      kotlin.collections.emptySet(), "data")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AccountResponse").append(')') }

  override fun fromJson(reader: JsonReader): AccountResponse {
    var data: AccountData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The first argument, "data_", is the property label used in the error, and the second,
        // "data", is the JSON key.
        0 -> data = accountDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Writes the wrapper as an object with the single key "data" and refuses a null wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: AccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    accountDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
