/*
 * Converts a Library.Parent to and from a JSON object in which contentType, id, publicationDate
 * and title are required strings, while subtitle, thumbnail and the details list may be absent or
 * null. fromJson stores each value in a local nullable variable while scanning keys. After
 * endObject it checks that every required one was seen, and only then builds the object. Entries
 * in details are decoded by the List<Library.Detail> adapter that the Moshi instance supplies.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Library_ParentJsonAdapter(moshi: Moshi) : JsonAdapter<Library.Parent>() {

    override fun fromJson(reader: JsonReader): Library.Parent {
        var contentType: String? = null
        var id: String? = null
        var publicationDate: String? = null
        var subtitle: String? = null
        var thumbnail: String? = null
        var title: String? = null
        var details: List<Library.Detail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key sent as JSON null fails right here through unexpectedNull, before
                // the rest of the object is read; id, publicationDate and title behave the same
                // way.
                0 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
                    "contentType", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> publicationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicationDate",
                    "publicationDate", reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> thumbnail = nullableStringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                // An absent or null details value leaves the field null rather than an empty list.
                6 -> details = nullableListOfDetailAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are reported here by missingProperty. The arguments
        // are checked in order, so an empty object {} fails on contentType first.
        return Library.Parent(
            contentType = contentType ?: throw Util.missingProperty("contentType",
                "contentType", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate",
                "publicationDate", reader),
            subtitle = subtitle,
            thumbnail = thumbnail,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value_: Library.Parent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in. Required
        // values go through the non-null stringAdapter because those properties are non-null
        // strings.
        writer.beginObject()
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("publicationDate")
        stringAdapter.toJson(writer, value_.publicationDate)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("details")
        nullableListOfDetailAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
    private val options: JsonReader.Options = JsonReader.Options.of("contentType", "id", "publicationDate",
        "subtitle", "thumbnail", "title", "details")

    /**
     * This single non-null String adapter serves all four required fields, even though it was
     * requested with the contentType label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "contentType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "subtitle")

    private val nullableListOfDetailAdapter: JsonAdapter<List<Library.Detail>?> = moshi.adapter<List<Library.Detail>?>(Types.newParameterizedType(List::class.java, Library.Detail::class.java),
        emptySet(), "details")

    /**
     * 36 is 21 for the prefix, plus 14 for Library.Parent, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Library.Parent").append(')')
    }
}
