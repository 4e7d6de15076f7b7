/*
 * Converts ArticleComponent.Map.Span to and from a JSON object holding latitudinalMeters and
 * longitudinalMeters, using one boxed Int adapter for both. Missing keys leave the matching
 * property null, and unknown keys are skipped.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [ArticleComponent.Map.Span].
 */
internal class ArticleComponent_Map_SpanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Map.Span>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitudinalMeters",
            "longitudinalMeters")
    /**
     * Int::class.javaObjectType requests java.lang.Integer so that null can be represented;
     * Moshi's integer adapter rejects non-integral numbers such as 1.5.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "latitudinalMeters")

    override fun toString(): String {
        // 47 = 21 + 25 + 1, the exact length of the built string.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("ArticleComponent.Map.Span").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ArticleComponent.Map.Span {
        var latitudinalMeters: Int? = null
        var longitudinalMeters: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitudinalMeters = nullableIntAdapter.fromJson(reader)
                1 -> longitudinalMeters = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} produces a Span with both values null.
        return ArticleComponent.Map.Span(
                latitudinalMeters = latitudinalMeters,
                longitudinalMeters = longitudinalMeters)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleComponent.Map.Span?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written in this order; whether null values appear depends on the
        // writer's null handling.
        writer.name("latitudinalMeters")
        nullableIntAdapter.toJson(writer, value_.latitudinalMeters)
        writer.name("longitudinalMeters")
        nullableIntAdapter.toJson(writer, value_.longitudinalMeters)
        writer.endObject()
    }
}
