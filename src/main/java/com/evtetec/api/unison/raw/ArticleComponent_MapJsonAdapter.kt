/*
 * Converts ArticleComponent.Map to and from a JSON object. Its center, span and waypoints keys map
 * onto the coordinates, span and wayPoints properties, and type keeps its name. Nested coordinate,
 * span and list values go to adapters obtained from the Moshi instance. As in the other component
 * adapters, mask0 notes whether type appeared, which decides between the direct constructor and
 * the cached mask-taking one.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ArticleComponent.Map].
 */
internal class ArticleComponent_MapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Map>() {
    private val options: JsonReader.Options = JsonReader.Options.of("center", "span",
            "waypoints", "type")
    private val nullableCoordinatesAdapter: JsonAdapter<ArticleComponent.Map.Coordinates?> = moshi.adapter(ArticleComponent.Map.Coordinates::class.java, emptySet(), "coordinates")
    private val nullableSpanAdapter: JsonAdapter<ArticleComponent.Map.Span?> = moshi.adapter(ArticleComponent.Map.Span::class.java, emptySet(), "span")
    /**
     * Types.newParameterizedType builds the List<Coordinates> type, so Moshi returns a list
     * adapter that reads each element with the Coordinates adapter; a JSON null yields a null
     * list.
     */
    private val nullableListOfCoordinatesAdapter: JsonAdapter<List<ArticleComponent.Map.Coordinates>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent.Map.Coordinates::class.java), emptySet(), "wayPoints")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Map>? = null
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("ArticleComponent.Map").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ArticleComponent.Map {
        var coordinates: ArticleComponent.Map.Coordinates? = null
        var span: ArticleComponent.Map.Span? = null
        var wayPoints: List<ArticleComponent.Map.Coordinates>? = null
        var type: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow options: center 0, span 1, waypoints 2, type 3. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> coordinates = nullableCoordinatesAdapter.fromJson(reader)
                1 -> span = nullableSpanAdapter.fromJson(reader)
                2 -> wayPoints = nullableListOfCoordinatesAdapter.fromJson(reader)
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Type is parameter 3, so 0xfffffff7 (~8) clears bit 3. For example, a body of
                    // only {"center":{...}} never reaches this line and leaves mask0 at -1.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff7.toInt()) {
            return ArticleComponent.Map(
                    coordinates = coordinates,
                    span = span,
                    wayPoints = wayPoints,
                    type = type)
        } else {
            // Reached when type was absent. The constructor taking four values, an Int mask and a
            // marker is found once and cached in constructorRef. It receives mask0 = -1, and bit 3
            // makes it use the default for type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ArticleComponent.Map::class.java.getDeclaredConstructor(ArticleComponent.Map.Coordinates::class.java, ArticleComponent.Map.Span::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    coordinates,
                    span,
                    wayPoints,
                    type,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleComponent.Map?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("center")
        nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("span")
        nullableSpanAdapter.toJson(writer, value_.span)
        // Key names written here must match options, so that output read back by fromJson lands on
        // the same properties.
        writer.name("waypoints")
        nullableListOfCoordinatesAdapter.toJson(writer, value_.wayPoints)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
