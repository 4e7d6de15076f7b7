/*
 * Converts Lead to and from JSON objects with two keys, immersive and entities. fromJson reads the
 * object key by key, hands each known value to a nested adapter from the supplied Moshi, and
 * builds Lead only after the closing brace. toJson writes both keys in fixed order through the
 * same adapters.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Source:  [com.evtetec.api.unison.raw.Lead]
 */
class LeadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Lead>() {
  /**
   * selectName returns 0 for immersive, 1 for entities and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("immersive", "entities")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "immersive")

  private val nullableListOfContentDataAdapter: JsonAdapter<List<ContentData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentData::class.java), emptySet(), "entities")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Lead").append(')') }

  override fun fromJson(reader: JsonReader): Lead {
    var _reader = reader
    _reader.beginObject()
    var immersive: Boolean? = null
    var entities: List<ContentData>? = null
    // Missing keys leave their field null, and a repeated key keeps its last value.
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> immersive = nullableBooleanAdapter.fromJson(_reader)
        1 -> entities = nullableListOfContentDataAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next key.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return Lead(
        immersive = immersive,
        entities = entities
    )
  }

  override fun toJson(writer: JsonWriter, value_: Lead?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("immersive")
    nullableBooleanAdapter.toJson(writer, value_.immersive)
    writer.name("entities")
    nullableListOfContentDataAdapter.toJson(writer, value_.entities)
    writer.endObject()
  }
}
