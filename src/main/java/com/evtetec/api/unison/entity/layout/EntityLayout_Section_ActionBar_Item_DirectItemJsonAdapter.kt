/*
 * Converts a DirectItem to and from a JSON object whose six keys are all optional strings. Reading
 * walks the object once: it matches each key against the options table, reads the value through
 * one shared string adapter into a local, and passes the locals to the constructor only after the
 * closing brace is consumed. Writing emits the same six keys in a fixed order. Wrap the adapter
 * with nullSafe() if a null DirectItem must be read or written.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntityLayout_Section_ActionBar_Item_DirectItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.ActionBar.Item.DirectItem>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Reordering one without the other sends values into the wrong
     * field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("identifier", "target", "icon", "title", "gravity", "type")

    /**
     * One adapter instance serves all six fields; the field name passed here does not limit it to
     * identifier.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.DirectItem {
        // A key absent from the input leaves its local null, so any DirectItem property can come
        // out null. If a key appears twice, the later value wins.
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> identifier = this.nullableStringAdapter.fromJson(reader)
                1 -> target = this.nullableStringAdapter.fromJson(reader)
                2 -> icon = this.nullableStringAdapter.fromJson(reader)
                3 -> title = this.nullableStringAdapter.fromJson(reader)
                4 -> gravity = this.nullableStringAdapter.fromJson(reader)
                5 -> type = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.DirectItem(
            identifier,
            target,
            icon,
            title,
            gravity,
            type
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EntityLayout.Section.ActionBar.Item.DirectItem?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        this.nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("target")
        this.nullableStringAdapter.toJson(writer, value_.target)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("gravity")
        this.nullableStringAdapter.toJson(writer, value_.gravity)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(68)
        sb.append("GeneratedJsonAdapter").append("(").append("EntityLayout.Section.ActionBar.Item.DirectItem").append(")")
        return sb.toString()
    }
}
