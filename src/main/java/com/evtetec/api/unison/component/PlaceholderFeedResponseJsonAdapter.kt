/*
 * Chooses between the component feed and card feed adapters by looking ahead at the keys of the
 * incoming object without consuming the real reader. It then hands the whole object to the chosen
 * adapter, while writing dispatches on the value's runtime class.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.PlaceholderCardFeedResponse
import com.evtetec.api.unison.raw.componentfeed.PlaceholderCardFeedResponseJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlaceholderFeedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceholderFeedResponse>() {

  private val componentFeedResponseJsonAdapter =
      PlaceholderComponentFeedResponseJsonAdapter(moshi)
  private val cardFeedResponseJsonAdapter = PlaceholderCardFeedResponseJsonAdapter(moshi)

  private val options: JsonReader.Options = JsonReader.Options.of("components", "cards")

  override fun fromJson(reader: JsonReader): PlaceholderFeedResponse? {
    // peekJson reads ahead independently, so the original reader still sits at the object's start
    // for the chosen adapter.
    val peeked = reader.peekJson()
    peeked.beginObject()
    while (peeked.hasNext()) {
      when (peeked.selectName(options)) {
        // The first matching key wins: {"cards":[],"components":[]} is parsed as a card feed.
        0 -> return componentFeedResponseJsonAdapter.fromJson(reader)
        1 -> return cardFeedResponseJsonAdapter.fromJson(reader)
        else -> {
          peeked.skipName()
          peeked.skipValue()
        }
      }
    }
    // Throws IllegalStateException when the object has neither key.
    error(
        "Unable to parse PlaceholderFeedResponse.  Neither components nor cards was found.")
  }

  override fun toJson(writer: JsonWriter, value: PlaceholderFeedResponse?) {
    when (value) {
      is PlaceholderComponentFeedResponse -> componentFeedResponseJsonAdapter.toJson(writer, value)
      is PlaceholderCardFeedResponse -> cardFeedResponseJsonAdapter.toJson(writer, value)
    }
  }
}
