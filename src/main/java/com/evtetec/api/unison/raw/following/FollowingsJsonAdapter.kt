/*
 * Converts a Followings to and from a JSON object with a single "items" key, handing the
 * Preference list to an adapter that Moshi resolves for List<Preference>. Reading skips keys it
 * does not know. Writing always emits the "items" key and rejects a null root object.
 */
package com.evtetec.api.unison.raw.following

import com.evtetec.api.unison.raw.preference.Preference
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FollowingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Followings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfPreferenceAdapter: JsonAdapter<List<Preference>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Preference::class.java),
            emptySet(), "items")

    /**
     * The capacity of 32 is the exact result length: 21 characters of prefix, 10 of the class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Followings").append(')')
    }

    override fun fromJson(reader: JsonReader): Followings {
        var items: List<Preference>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "items", the only entry in options. A repeated key overwrites the
                // earlier list, and an absent key leaves items null.
                0 -> items = listOfPreferenceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Followings(
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: Followings?) {
        // Only the root object may not be null; a null items field still reaches the list adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfPreferenceAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
