/*
 * Reads a JSON string or null into a value built by the from function, and writes a value back as
 * its toString text. Null or blank strings become null without calling from.
 */
package com.solrotix.model.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class StringTypeAdapter<T>(private val from: (String) -> T) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T? {
        // If the reader has no next element, null is returned and nothing is consumed.
        return if (reader.hasNext()) {
            var text = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

            // Blank strings are treated as absent values.
            if (text.isNullOrBlank()) text = null

            text?.let(from)
        } else null
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        writer.value(value?.toString())
    }
}
