/*
 * Converts ArticleComponent.Map.Coordinates to and from a JSON object with title, latitude and
 * longitude keys, where title maps onto name. Every property is read as nullable and passed
 * straight to the constructor. No mask or reflective constructor is needed, and a missing key
 * simply yields null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [ArticleComponent.Map.Coordinates].
 */
internal class ArticleComponent_Map_CoordinatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Map.Coordinates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "latitude",
            "longitude")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Boxed Double type so the adapter can return null; shared by latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun toString(): String {
        // Capacity 54 is the exact length: 21 characters of prefix, 32 of class name and the
        // closing parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("ArticleComponent.Map.Coordinates").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ArticleComponent.Map.Coordinates {
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is title, 1 latitude, 2 longitude; -1 means an unlisted key, which is
            // skipped with its value.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> latitude = nullableDoubleAdapter.fromJson(reader)
                2 -> longitude = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticleComponent.Map.Coordinates(
                name = name,
                latitude = latitude,
                longitude = longitude)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleComponent.Map.Coordinates?) {
        // A null Coordinates is rejected here; nullable uses need the adapter wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
