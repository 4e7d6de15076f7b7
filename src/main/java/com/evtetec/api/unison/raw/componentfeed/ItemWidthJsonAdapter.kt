/*
 * Converts ItemWidth to and from a two-key JSON object with Moshi, using a boxed-float adapter for
 * the number and a String adapter for the unit. fromJson collects whichever of the keys appear,
 * skips all others and builds the result after the object ends. toJson writes value, then unit.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemWidthJsonAdapter(moshi: Moshi) : JsonAdapter<ItemWidth>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value",
        "unit",
    )

    /**
     * javaObjectType requests the adapter for boxed java.lang.Float rather than primitive float,
     * so the property can hold null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
        "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "unit")

    /**
     * Capacity 31: 21 prefix characters, plus 9 for ItemWidth, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ItemWidth").append(')')
    }

    override fun fromJson(reader: JsonReader): ItemWidth {
        var value: Float? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableFloatAdapter.fromJson(reader)
                1 -> unit = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ItemWidth(
            value = value,
            unit = unit,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemWidth?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableFloatAdapter.toJson(writer, value_.value)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
