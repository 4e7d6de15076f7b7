/*
 * Converts PlaceholderCardFeedResponse to and from JSON. fromJson records in a bitmask whether
 * "cards" was read. If it was, fromJson calls the primary constructor. Otherwise it calls the
 * synthetic defaults constructor, found by reflection and cached, so the emptyList default
 * applies. toJson always writes the cards array.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceholderCardFeedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceholderCardFeedResponse>() {

    @Volatile
    private var constructorRef: Constructor<PlaceholderCardFeedResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    private val listOfCardAdapter: JsonAdapter<List<Card>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
        "cards")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PlaceholderCardFeedResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaceholderCardFeedResponse? {
        var cards: List<Card>? = null
        // When bit 0 is set, cards was not read. Starting at -1 sets every bit, so clearing bit 0
        // leaves 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cards = listOfCardAdapter.fromJson(reader)
                    // An explicit JSON null for cards is rejected. An absent key is not rejected
                    // and falls back to the default.
                    if (cards == null) {
                        throw Util.unexpectedNull("cards", "cards", reader)
                    } else {
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"cards":[]}, bit 0 is cleared, mask0 equals -2, and the plain constructor runs. For
        // {}, mask0 stays -1 and the reflective path is taken.
        return if (mask0 == 0xfffffffe.toInt()) {
            PlaceholderCardFeedResponse(
                cards =
                cards!!
            )
        } else {
            // The synthetic constructor takes the fields, the mask and a marker. With bit 0 set,
            // it ignores the null cards passed in and uses emptyList() instead.
            val localConstructor: Constructor<PlaceholderCardFeedResponse> =
                this.constructorRef ?:
                        PlaceholderCardFeedResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
            localConstructor.newInstance(
                cards,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaceholderCardFeedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        listOfCardAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }
}
