/*
 * Reads and writes EntityLayout.Section.ActionBar as a JSON object with one required key, items, a
 * list whose elements go through the adapter Moshi holds for ActionBar.Item. Unknown keys are
 * skipped on read, and an absent or null items fails the read.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Maps [EntityLayout.Section.ActionBar].
 */
internal class EntityLayout_Section_ActionBarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Built from a parameterized List type so Moshi wraps the Item adapter in its collection
     * handling; an empty JSON array yields an empty list, which is accepted.
     */
    private val listOfItemAdapter: JsonAdapter<List<EntityLayout.Section.ActionBar.Item>> =
            moshi.adapter<List<EntityLayout.Section.ActionBar.Item>>(Types.newParameterizedType(List::class.java,
            EntityLayout.Section.ActionBar.Item::class.java), emptySet(), "items")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("EntityLayout.Section.ActionBar").append(')') }

    public override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar {
        var items: List<EntityLayout.Section.ActionBar.Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated items key replaces the earlier list rather than merging with it.
                0 -> items = listOfItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.ActionBar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes items unconditionally; because of the null check above, callers holding a
        // possibly null ActionBar must wrap this adapter with nullSafe.
        writer.beginObject()
        writer.name("items")
        listOfItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
