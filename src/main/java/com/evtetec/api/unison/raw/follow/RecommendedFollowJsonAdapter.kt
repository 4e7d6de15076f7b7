/*
 * Converts a RecommendedFollow to and from a JSON object with a single "items" key, handing the
 * Card list to an adapter that Moshi resolves for List<Card>. Reading skips keys it does not know.
 * Writing always emits the "items" key and rejects a null root object.
 */
package com.evtetec.api.unison.raw.follow

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendedFollowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedFollow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfCardAdapter: JsonAdapter<List<Card>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
            "items")

    /**
     * The capacity of 39 is the exact result length: 21 characters of prefix, 17 of the class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RecommendedFollow").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendedFollow {
        var items: List<Card>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "items", the only entry in options. A repeated key overwrites the
                // earlier list, and an absent key leaves items null.
                0 -> items = listOfCardAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendedFollow(
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecommendedFollow?) {
        // Only the root object may not be null; a null items field still reaches the list adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfCardAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
