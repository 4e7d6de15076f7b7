/*
 * Converts a SortItem to and from JSON: six optional string keys plus a sorts value, which is
 * handed to whatever adapter Moshi supplies for Sorts. fromJson gathers each known key into a
 * nullable local and calls the constructor after the closing brace, so any missing key, sorts
 * included, simply stays null. toJson writes the seven keys back in the same fixed order. A null
 * SortItem is rejected in toJson unless the adapter is wrapped with nullSafe().
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *
 * The [JsonAdapter] for [EntityLayout.Section.ActionBar.Item.SortItem].
 *
 * @property options Holds options to be used with `JsonReader.selectName` (see `JsonAdapter.fromJson`).
 * @property nullableStringAdapter Nullable [String] adapter.
 * @property nullableSortsAdapter Nullable [Sorts] adapter.
 *
 */
class EntityLayout_Section_ActionBar_Item_SortItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.ActionBar.Item.SortItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier",
        "target",
        "icon",
        "title",
        "gravity",
        "type",
        "sorts"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "identifier")

    /**
     * The content and shape of sorts come entirely from the Sorts adapter in the Moshi instance;
     * this class only places the value under the sorts key.
     */
    private val nullableSortsAdapter: JsonAdapter<Sorts?> =
        moshi.adapter(Sorts::class.java, emptySet(), "sorts")

    /**
     * Key order in the input does not matter because each name is matched by selectName. For
     * example, {"sorts":…,"title":"A"} hits branch 6 and then branch 3.
     */
    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.SortItem {
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var sorts: Sorts? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> identifier = this.nullableStringAdapter.fromJson(reader)

                1 -> target = this.nullableStringAdapter.fromJson(reader)

                2 -> icon = this.nullableStringAdapter.fromJson(reader)

                3 -> title = this.nullableStringAdapter.fromJson(reader)

                4 -> gravity = this.nullableStringAdapter.fromJson(reader)

                5 -> type = this.nullableStringAdapter.fromJson(reader)

                6 -> sorts = this.nullableSortsAdapter.fromJson(reader)

                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return EntityLayout.Section.ActionBar.Item.SortItem(identifier, target, icon, title, gravity, type, sorts)
    }

    override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.ActionBar.Item.SortItem?) {
        // Throwing here instead of writing a JSON null means this method's output is always an
        // object; nullSafe() handles the null case before calling it.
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

        writer.name("sorts")
        this.nullableSortsAdapter.toJson(writer, value_.sorts)

        writer.endObject()
    }

    override fun toString(): String {
        // 66 is the exact length of the final text: 21 characters for the prefix and opening
        // parenthesis, 44 for the type name and 1 for the closing parenthesis, so the builder
        // never grows.
        val sb = StringBuilder(66)
        sb.append("GeneratedJsonAdapter").append("(").append("EntityLayout.Section.ActionBar.Item.SortItem").append(")")
        return sb.toString()
    }
}
