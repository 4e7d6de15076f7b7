/*
 * Converts LibraryItem to and from JSON with Moshi. The constructor resolves one adapter per field
 * type from the given Moshi instance. fromJson matches each incoming key by its index in a fixed
 * Options table and hands the value to the matching adapter. Values collect in local variables,
 * and required fields are checked only after the whole object is read, so key order in the input
 * does not matter. toJson emits a name and value for every property in a fixed order through the
 * same adapters.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException

class LibraryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LibraryItem>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson match
     * on those positions. Reordering or inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "contentType", "title", "subtitle",
            "publicationNumber", "actionURL", "thumbnail", "publicationDate", "saveDate", "canonicalUrl",
            "detailTags")

    /**
     * This one adapter serves id, contentType and title. The "id" argument only names the field
     * Moshi reports if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This is the same String lookup typed as nullable. A JSON null on any of the seven optional
     * strings simply yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "subtitle")

    /**
     * The List<DetailTag> type is built at runtime so Moshi can choose its collection adapter with
     * a DetailTag element adapter.
     */
    private val nullableListOfDetailTagAdapter: JsonAdapter<List<DetailTag>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DetailTag::class.java), emptySet(),
            "detailTags")

    override fun toString(): String {
        // The capacity 33 is exactly the length of the fixed label, so the builder never has to
        // grow.
        return StringBuilder(33).append("GeneratedJsonAdapter(LibraryItem)").toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LibraryItem {
        var id: String? = null
        var contentType: String? = null
        var title: String? = null
        var subtitle: String? = null
        var publicationNumber: String? = null
        var actionURL: String? = null
        var thumbnail: String? = null
        var publicationDate: String? = null
        var saveDate: String? = null
        var canonicalUrl: String? = null
        var detailTags: List<DetailTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, a "title" key gives 2 and an unlisted key gives -1. If a key repeats,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null on a required field fails here with unexpectedNull, naming the
                // field. For example, {"id": null} throws at once instead of at the final check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",                         "id", reader)
                1 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",                         "contentType", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",                         "title", reader)
                // For optional fields, a key given as null and a key left out both end as null.
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> publicationNumber = nullableStringAdapter.fromJson(reader)
                5 -> actionURL = nullableStringAdapter.fromJson(reader)
                6 -> thumbnail = nullableStringAdapter.fromJson(reader)
                7 -> publicationDate = nullableStringAdapter.fromJson(reader)
                8 -> saveDate = nullableStringAdapter.fromJson(reader)
                9 -> canonicalUrl = nullableStringAdapter.fromJson(reader)
                // detailTags stays null when absent or null. An empty JSON array becomes an empty
                // list, so callers can tell the two cases apart.
                10 -> detailTags = nullableListOfDetailTagAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName consumes it and
                    // skipValue then drops its value, nested content included. Unknown keys are
                    // ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object.
        reader.endObject()
        // Missing required keys are detected only here. For example, {"id":"1","title":"T"} throws
        // missingProperty for contentType.
        return LibraryItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                contentType = contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                publicationNumber = publicationNumber,
                actionURL = actionURL,
                thumbnail = thumbnail,
                publicationDate = publicationDate,
                saveDate = saveDate,
                canonicalUrl = canonicalUrl,
                detailTags = detailTags)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LibraryItem?) {
        // The property reads below would dereference null. Callers that need JSON null must wrap
        // the adapter instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names follow the same order as options, and each value goes through the adapter that
        // reads it back, so fromJson accepts this output.
        with(writer) {
            name("id")
            stringAdapter.toJson(this, value.id)
            name("contentType")
            stringAdapter.toJson(this, value.contentType)
            name("title")
            stringAdapter.toJson(this, value.title)
            name("subtitle")
            nullableStringAdapter.toJson(this, value.subtitle)
            name("publicationNumber")
            nullableStringAdapter.toJson(this, value.publicationNumber)
            name("actionURL")
            nullableStringAdapter.toJson(this, value.actionURL)
            name("thumbnail")
            nullableStringAdapter.toJson(this, value.thumbnail)
            name("publicationDate")
            nullableStringAdapter.toJson(this, value.publicationDate)
            name("saveDate")
            nullableStringAdapter.toJson(this, value.saveDate)
            name("canonicalUrl")
            nullableStringAdapter.toJson(this, value.canonicalUrl)
            name("detailTags")
            // A null list is handed to the adapter as is. Whether it appears as JSON null or is
            // dropped depends on the writer's serializeNulls setting.
            nullableListOfDetailTagAdapter.toJson(this, value.detailTags)
        }
        writer.endObject()
    }
}
