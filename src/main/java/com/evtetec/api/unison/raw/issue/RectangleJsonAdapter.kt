/*
 * Reads and writes a Rectangle as a JSON object with two required nested objects, "size" and
 * "topLeft", handing each to the Size and TopLeft adapters obtained from the Moshi instance.
 * fromJson collects both values in whatever key order they arrive and skips unknown names. It
 * builds the Rectangle only after the closing brace, so a missing or null entry fails the whole
 * read. toJson writes the two names in a fixed order and needs a non-null value.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RectangleJsonAdapter(moshi: Moshi) : JsonAdapter<Rectangle>() {
    /**
     * Index 0 is "size" and 1 is "topLeft"; selectName returns these positions, or -1 for any name
     * not in the table.
     */
    private val options = JsonReader.Options.of("size", "topLeft")
    private val sizeAdapter = moshi.adapter<Size>(Size::class.java, emptySet(), "size")
    private val topLeftAdapter = moshi.adapter<TopLeft>(TopLeft::class.java, emptySet(), "topLeft")
    override fun fromJson(reader: JsonReader): Rectangle {
        var size: Size? = null
        var topLeft: TopLeft? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here: {"size":null} throws instead of leaving size
                    // unset. A repeated key simply overwrites the earlier value.
                    size = sizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size",
                            "size", reader)
                }
                1 -> {
                    topLeft = topLeftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topLeft",
                            "topLeft", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject so the keys may come in either order;
        // {"size":{"width":1}} alone reads fine up to here and then throws for the absent topLeft.
        val localSize = size ?: throw Util.missingProperty("size", "size", reader)
        val localTopLeft = topLeft ?: throw Util.missingProperty("topLeft", "topLeft", reader)
        return Rectangle(
                localSize,
                localTopLeft
        )
    }

    override fun toJson(writer: JsonWriter, value_: Rectangle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        sizeAdapter.toJson(writer, value_.size)
        writer.name("topLeft")
        topLeftAdapter.toJson(writer, value_.topLeft)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Rectangle)"
}
