/*
 * Converts a CardListComponent to and from a JSON object with the keys "type" and "data". The
 * String adapter and the ComponentDataCardList adapter are fetched from Moshi once, when the
 * adapter is built. fromJson accepts the keys in any order and skips unknown keys. It builds the
 * object only after the closing brace is read. toJson writes both keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardListComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CardListComponent>() {

    /**
     * selectName returns the position of the key in this list (0 for "type", 1 for "data") or -1
     * for any other key, so this order must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val componentDataCardListAdapter: JsonAdapter<ComponentDataCardList> =
        moshi.adapter(ComponentDataCardList::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CardListComponent {
        reader.beginObject()
        var _type: String? = null
        var _data: ComponentDataCardList? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of being stored, and a repeated key
                // overwrites the earlier value, so the last occurrence wins.
                0 -> _type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                      "type", reader)
                1 -> _data = componentDataCardListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, after the whole object has been consumed; errors
        // for data name the property "data_" and the JSON key "data".
        return CardListComponent(
            _type ?: throw Util.missingProperty("type", "type", reader),
            _data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardListComponent?) {
        // Only non-null values are accepted; writing null requires the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        componentDataCardListAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("CardListComponent").append(')')
        }
}
