/*
 * Chooses how to decode a feed by looking for a components or cards key and delegating to the
 * matching adapter. Encoding delegates by runtime type.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponseJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedResponseJsonAdapter(moshi : Moshi) : JsonAdapter<FeedResponse>() {

  private val componentFeedResponseJsonAdapter =
    ComponentFeedResponseJsonAdapter(moshi)
  private val cardFeedResponseJsonAdapter =
    CardFeedResponseJsonAdapter(moshi)

  private val options = JsonReader.Options.of("components", "cards")

  override fun fromJson(reader: JsonReader): FeedResponse? {
    // peekJson reads ahead without consuming reader, so the chosen adapter still parses the whole
    // object from its start. Example: for {"meta":1,"cards":[]}, meta is skipped and cards selects
    // the card adapter.
    val peek = reader.peekJson()
    peek.beginObject()
    while (peek.hasNext()) {
      return when (peek.selectName(options)) {
        0 -> componentFeedResponseJsonAdapter.fromJson(reader)
        1 -> cardFeedResponseJsonAdapter.fromJson(reader)
        else -> {
          peek.skipName()
          peek.skipValue()
          continue
        }
      }
    }
    // Reached when the object holds neither key, including when the object is empty.
    throw IllegalStateException(
      "Unable to parse FeedResponse.  Neither components nor cards was found."
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedResponse?) {
    when (value) {
      is ComponentFeedResponse -> componentFeedResponseJsonAdapter.toJson(writer, value)
      is CardFeedResponse -> cardFeedResponseJsonAdapter.toJson(writer, value)
      else -> return
    }
  }
}
