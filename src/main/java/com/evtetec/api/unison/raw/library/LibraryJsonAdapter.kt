/*
 * Converts a Library to and from a JSON object by matching the nine keys in options and handing
 * each value to a Moshi adapter built once per instance. fromJson gathers values into local
 * variables as keys arrive in any order. After the closing brace it checks the required fields and
 * builds the Library. toJson writes the keys in constructor order.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LibraryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Library>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "contentType",
        "title",
        "thumbnail",
        "publicationDate",
        "saveDate",
        "details",
        "canonicalUrl",
        "parent",
    )

    /**
     * Shared by every required string field. It yields null for a JSON null, which fromJson turns
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnail")

    /**
     * Decodes the array with the adapter Moshi supplies for Library.Detail. A JSON null gives
     * null, not an empty list.
     */
    private val nullableListOfDetailAdapter: JsonAdapter<List<Library.Detail>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Library.Detail::class.java),
            emptySet(),
            "details",
        )

    private val nullableParentAdapter: JsonAdapter<Library.Parent?> =
        moshi.adapter(Library.Parent::class.java, emptySet(), "parent")

    override fun toString(): String = "GeneratedJsonAdapter(Library)"

    override fun fromJson(reader: JsonReader): Library {
        reader.beginObject()
        var id: String? = null
        var contentType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var publicationDate: String? = null
        var saveDate: String? = null
        var details: List<Library.Detail>? = null
        var canonicalUrl: String? = null
        var parent: Library.Parent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null required value fails at once, e.g. "id": null. A repeated key
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> contentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentType", "contentType", reader)
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> thumbnail = nullableStringAdapter.fromJson(reader)
                4 -> publicationDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publicationDate", "publicationDate", reader)
                5 -> saveDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("saveDate", "saveDate", reader)
                6 -> details = nullableListOfDetailAdapter.fromJson(reader)
                7 -> canonicalUrl = nullableStringAdapter.fromJson(reader)
                8 -> parent = nullableParentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing list adapter can go on with the next element.
        // The required checks come only after this.
        reader.endObject()
        // A key that never appeared leaves its variable null. Required ones throw missingProperty,
        // e.g. for an object with no saveDate, while optional ones pass through as null.
        return Library(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnail = thumbnail,
            publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate", "publicationDate", reader),
            saveDate = saveDate ?: throw Util.missingProperty("saveDate", "saveDate", reader),
            details = details,
            canonicalUrl = canonicalUrl,
            parent = parent,
        )
    }

    override fun toJson(writer: JsonWriter, value: Library?) {
        // A null Library is rejected here. Wrapping the adapter with nullSafe() emits JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("contentType")
        stringAdapter.toJson(writer, value.contentType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        // The name is written even when the optional value is null. Whether the key shows up in
        // the output depends on the writer's serializeNulls setting.
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.name("publicationDate")
        stringAdapter.toJson(writer, value.publicationDate)
        writer.name("saveDate")
        stringAdapter.toJson(writer, value.saveDate)
        writer.name("details")
        nullableListOfDetailAdapter.toJson(writer, value.details)
        writer.name("canonicalUrl")
        nullableStringAdapter.toJson(writer, value.canonicalUrl)
        writer.name("parent")
        nullableParentAdapter.toJson(writer, value.parent)
        writer.endObject()
    }
}
