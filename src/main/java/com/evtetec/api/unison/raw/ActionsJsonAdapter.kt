/*
 * Maps Actions to and from a JSON object with the keys "tap" and "inline". Unlike the account
 * adapters, this one requires neither key: a missing key or an explicit null leaves that property
 * null, and unknown keys are skipped.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Actions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tap", "inline")

  private val nullableTapAdapter: JsonAdapter<Tap?> = moshi.adapter(Tap::class.java,
      kotlin.collections.emptySet(), "tap")

  /**
   * Types spells out List<Inline>, so the adapter lookup is for that element type and not for a
   * raw List.
   */
  private val nullableListOfInlineAdapter: JsonAdapter<List<Inline>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Inline::class.java),
      kotlin.collections.emptySet(), "inline")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Actions").append(')') }

  override fun fromJson(reader: JsonReader): Actions {
    var tap: Tap? = null
    var inline: List<Inline>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit null just overwrites any earlier value for
        // the key.
        0 -> tap = nullableTapAdapter.fromJson(reader)
        1 -> inline = nullableListOfInlineAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Actions(
        tap = tap,
        inline = inline
    )
  }

  override fun toJson(writer: JsonWriter, value_: Actions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, even when a value is null; the nullable adapters receive the
    // null as-is.
    writer.name("tap")
    nullableTapAdapter.toJson(writer, value_.tap)
    writer.name("inline")
    nullableListOfInlineAdapter.toJson(writer, value_.inline)
    writer.endObject()
  }
}
