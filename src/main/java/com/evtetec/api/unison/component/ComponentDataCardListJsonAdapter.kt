/*
 * Reads and writes a ComponentDataCardList as a JSON object with one known key, "cards". The list
 * is delegated to a collection adapter that Moshi builds for List<Card>, and that adapter decodes
 * each element with the Card adapter. Unknown keys are skipped. The key must be present and not
 * null, but it may hold an empty array.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ComponentDataCardListJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentDataCardList>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cards")

    /**
     * Types.newParameterizedType keeps the element type Card, so Moshi can pick the Card adapter
     * for each array element; a raw List class would carry no element type.
     */
    private val listOfCardAdapter: JsonAdapter<List<Card>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
                "cards")

    override fun fromJson(reader: JsonReader): ComponentDataCardList {
        reader.beginObject()
        var _cards: List<Card>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list and is accepted; only null or a missing key
                // fails.
                0 -> _cards = listOfCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
                        "cards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComponentDataCardList(
            _cards ?: throw Util.missingProperty("cards", "cards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComponentDataCardList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        // The list is written as a JSON array of Card objects, through the same adapter that reads
        // it.
        listOfCardAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("ComponentDataCardList").append(')')
        }
}
