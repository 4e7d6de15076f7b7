/*
 * Maps ContentPackage to a JSON object with a required string identifier and an optional string
 * name, reading both through String adapters from the given Moshi. fromJson scans the keys once
 * and skips unknown ones. It checks for identifier only after the object closes, and name stays
 * null when it is absent or null. toJson refuses a null ContentPackage and writes identifier
 * first, then name.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentPackage>() {
    /**
     * Index 0 maps to identifier and 1 maps to name in fromJson, so reordering these names would
     * swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(ContentPackage)"

    override fun fromJson(reader: JsonReader): ContentPackage {
        reader.beginObject()
        var identifier: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                    // A null identifier in the JSON fails here, while a missing one fails after
                    // endObject.
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped, so {"identifier":"p","size":2} gives
                    // ContentPackage("p", null).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (identifier == null) {
            throw Util.missingProperty("identifier", "identifier", reader)
        }
        return ContentPackage(
            identifier,
            name
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentPackage?) {
        // A null value is not written as JSON null, so callers that need that must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
