/*
 * Reads and writes Thumbnail as a JSON object with Moshi. fromJson walks the object's keys and
 * looks each one up in an options table. It hands each value either to a shared nullable-string
 * adapter or to a List<Crop> adapter built from a parameterized type, and keeps the results in
 * locals until the object ends. toJson emits all five keys in a fixed order and writes nulls
 * through the same adapters.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ThumbnailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Thumbnail>() {
    /**
     * Positions 0 to 4 are the selectName results that the when in fromJson branches on, so
     * reordering these names means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credit",
            "placeholder",
            "ratio",
            "url",
            "crops")

    /**
     * One adapter serves all four string fields: credit, placeholder, ratio and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "credit")

    /**
     * A parameterized List<Crop> type is needed here because List::class alone loses the element
     * type to erasure.
     */
    private val nullableListOfCropAdapter: JsonAdapter<List<Crop>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java),
            emptySet(), "crops")

    override fun toString(): String = "GeneratedJsonAdapter(Thumbnail)"

    override fun fromJson(reader: JsonReader): Thumbnail {
        var credit: String? = null
        var placeholder: String? = null
        var ratio: String? = null
        var url: String? = null
        var crops: List<Crop>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> credit = this.nullableStringAdapter.fromJson(reader)
                1 -> placeholder = this.nullableStringAdapter.fromJson(reader)
                2 -> ratio = this.nullableStringAdapter.fromJson(reader)
                3 -> url = this.nullableStringAdapter.fromJson(reader)
                4 -> crops = this.nullableListOfCropAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key missing from the input stays null, which matches Thumbnail's default for crops.
        return Thumbnail(
                credit = credit,
                placeholder = placeholder,
                ratio = ratio,
                url = url,
                crops = crops
        )
    }

    override fun toJson(writer: JsonWriter, value_: Thumbnail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credit")
        this.nullableStringAdapter.toJson(writer, value_.credit)
        writer.name("placeholder")
        this.nullableStringAdapter.toJson(writer, value_.placeholder)
        writer.name("ratio")
        this.nullableStringAdapter.toJson(writer, value_.ratio)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("crops")
        this.nullableListOfCropAdapter.toJson(writer, value_.crops)
        writer.endObject()
    }
}
