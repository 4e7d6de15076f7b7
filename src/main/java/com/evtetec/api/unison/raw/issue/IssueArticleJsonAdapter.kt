/*
 * Converts IssueArticle to and from JSON, handing each value to an adapter that is taken from
 * Moshi for that field's type at construction. fromJson gathers the values into nullable locals
 * and then builds the object, throwing when a required field is null or missing. toJson always
 * writes the same six keys in a fixed order.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IssueArticleJsonAdapter(moshi: Moshi) : JsonAdapter<IssueArticle>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson rely on that
     * order. Reordering the list without the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "thumbnail",
        "contributors", "content", "actions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java, emptySet(),
        "thumbnail")

    private val listOfContributorAdapter: JsonAdapter<List<Contributor>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Contributor::class.java), emptySet(),
        "contributors")

    private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java, emptySet(), "content")

    /**
     * The nullable type lets a JSON null for actions through instead of rejecting it.
     */
    private val nullableActionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(),
        "actions")

    override fun fromJson(reader: JsonReader): IssueArticle {
        // After the loop, a null local means the key never appeared. A JSON null for a required
        // key has already thrown inside the loop.
        var title: String? = null
        var subtitle: String? = null
        var thumbnail: Thumbnail? = null
        var contributors: List<Contributor>? = null
        var content: Content? = null
        var actions: Actions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle",
                    reader)
                2 -> thumbnail = thumbnailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail",
                    reader)
                // An explicit null list throws, but an absent key falls back to the empty-list
                // default below.
                3 -> contributors = listOfContributorAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contributors", "contributors", reader)
                4 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                // There is no null check, because a JSON null and a missing key both leave actions
                // null.
                5 -> actions = nullableActionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps the last value read. For example, an object with only title,
        // subtitle, thumbnail and content yields an empty contributors list and null actions.
        return IssueArticle(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            contributors = contributors ?: listOf(),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            actions = actions)
    }

    override fun toJson(writer: JsonWriter, value: IssueArticle?) {
        // A null article cannot be written here, so callers must use nullSafe() to emit null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("contributors")
        listOfContributorAdapter.toJson(writer, value.contributors)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("actions")
        nullableActionsAdapter.toJson(writer, value.actions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IssueArticle)"
}
