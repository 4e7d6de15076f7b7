/*
 * Converts the response wrapper between JSON and LibraryResponse. It reads only the items key and
 * hands that array to a Moshi list adapter, which decodes each element as a Library. Other keys
 * are skipped rather than rejected.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LibraryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LibraryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfLibraryAdapter: JsonAdapter<List<Library>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Library::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String = "GeneratedJsonAdapter(LibraryResponse)"

    override fun fromJson(reader: JsonReader): LibraryResponse {
        reader.beginObject()
        var items: List<Library>? = null
        while (reader.hasNext()) {
            // selectName gives 0 for items and -1 for any other key. A missing items key and a
            // JSON null both leave items null.
            when (reader.selectName(options)) {
                0 -> items = nullableListOfLibraryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LibraryResponse(items = items)
    }

    override fun toJson(writer: JsonWriter, value: LibraryResponse?) {
        // Only the list may be null. A null wrapper is rejected, so callers that need null must
        // use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfLibraryAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
