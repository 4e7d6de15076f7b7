/*
 * Reads and writes a ComponentDataCard as a JSON object whose only known key is "card". The Card
 * value is delegated to the adapter that Moshi resolves for Card when this adapter is built.
 * fromJson loops over every key and skips unknown ones. It rejects an explicit null and requires
 * "card" to appear. toJson refuses a null value and writes the single key.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComponentDataCardJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentDataCard>() {

    /**
     * Index 0 stands for "card"; every other key selects -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "card")

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(), "card")

    override fun fromJson(reader: JsonReader): ComponentDataCard {
        reader.beginObject()
        var _card: Card? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "card" repeats, the later value replaces the earlier one.
                0 -> _card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card",
                        "card", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when the object ended without a "card" key, for example when the input is {}.
        return ComponentDataCard(
            _card ?: throw Util.missingProperty("card", "card", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComponentDataCard?) {
        // A nullable payload must go through nullSafe rather than this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ComponentDataCard").append(')')
        }
}
