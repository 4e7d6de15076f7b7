/*
 * Converts Contributor to and from a JSON object with the string keys contribution, name and
 * affiliation, where only affiliation may be absent or null. fromJson reads the keys in any order
 * into nullable locals and skips keys that are not listed. It checks the two required fields after
 * endObject. toJson throws on a null Contributor and always writes the three keys in the fixed
 * order contribution, name, affiliation.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Contributor>() {
    /**
     * Indices 0, 1 and 2 select contribution, name and affiliation in the when of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contribution", "name", "affiliation")

    /**
     * One non-null String adapter serves both contribution and name; its third argument only names
     * the field for the Moshi lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contribution")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "affiliation")

    override fun toString(): String = "GeneratedJsonAdapter(Contributor)"

    override fun fromJson(reader: JsonReader): Contributor {
        reader.beginObject()
        var contribution: String? = null
        var name: String? = null
        var affiliation: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contribution = stringAdapter.fromJson(reader)
                    if (contribution == null) {
                        throw Util.unexpectedNull("contribution", "contribution", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                // Affiliation has no check, so an absent key and a JSON null both leave it null.
                2 -> affiliation = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so {} reports contribution while
        // {"contribution":"editor"} reports name.
        if (contribution == null) {
            throw Util.missingProperty("contribution", "contribution", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return Contributor(
            contribution,
            name,
            affiliation
        )
    }

    override fun toJson(writer: JsonWriter, value: Contributor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contribution")
        stringAdapter.toJson(writer, value.contribution)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("affiliation")
        nullableStringAdapter.toJson(writer, value.affiliation)
        writer.endObject()
    }
}
