/*
 * Converts Preferences to and from a JSON object with a single known key, "preference". Reading
 * walks the keys, gives the list value to a List<Preference> adapter resolved from Moshi, and
 * skips all other keys. Writing emits that key. Unlike Preference, a missing or null list is
 * accepted and yields a null field.
 */
package com.evtetec.api.unison.raw.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PreferencesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Preferences>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preference")

  /**
   * The parameterized List<Preference> type lets Moshi resolve an adapter for the list and for its
   * elements.
   */
  private val nullableListOfPreferenceAdapter: JsonAdapter<List<Preference>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Preference::class.java), emptySet(),
      "preference")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Preferences").append(')')
    }

  override fun fromJson(reader: JsonReader): Preferences {
    var preference: List<Preference>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is kept as is. A repeated key overwrites the earlier list.
        0 -> preference = nullableListOfPreferenceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole entry means, for example, {"preference":[],"x":1} still reads as an
          // empty list.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Preferences(
        preference = preference
    )
  }

  override fun toJson(writer: JsonWriter, value_: Preferences?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("preference")
      nullableListOfPreferenceAdapter.toJson(writer, value_.preference)
      endObject()
    }
  }
}
