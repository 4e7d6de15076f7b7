/*
 * Maps a CardComponent to and from a JSON object holding a type string and a ComponentDataCard
 * under data, using adapters taken from the given Moshi instance. fromJson reads keys in any order
 * and ignores unknown ones, but throws if either key is missing or holds null. toJson writes type
 * then data and rejects a null component unless the adapter is wrapped with nullSafe().
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [CardComponent]
 */
class CardComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CardComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val componentDataCardAdapter: JsonAdapter<ComponentDataCard> =
      moshi.adapter(ComponentDataCard::class.java, emptySet(), "data")


  override fun fromJson(reader: JsonReader): CardComponent {
    var type: String? = null
    var card: ComponentDataCard? = null
      reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the options order: 0 is type, 1 is data, and -1 is an unrecognised key
      // whose name and value are skipped; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          card = componentDataCardAdapter.fromJson(reader)
          if (card == null) {
              throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
      reader.endObject()
    // These checks catch keys that were never seen, since nulls were already rejected inside the
    // loop, so the constructor only gets non-null values.
    if (type == null) {
        throw Util.missingProperty("type", "type", reader)
    }
      if (card == null) {
          throw Util.missingProperty("data_", "data", reader)
      }
      return CardComponent(type, card)
  }


  override fun toJson(writer: JsonWriter, value_: CardComponent?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

      writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    componentDataCardAdapter.toJson(writer, value_.data)
      writer.endObject()
  }


  override fun toString(): String = "GeneratedJsonAdapter("+"CardComponent"+")"
}
