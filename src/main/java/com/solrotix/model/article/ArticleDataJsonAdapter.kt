/*
 * Converts ArticleData to and from JSON for Moshi, handing each field to a child adapter fetched
 * once from the Moshi instance at construction. fromJson reads the object's keys by their position
 * in options and records in a bit mask whether the one defaulted parameter, adTag, was present. It
 * then builds the object through the plain constructor or a cached reflective one that applies the
 * default. toJson writes the same five keys in a fixed order.
 */
package com.solrotix.model.article

import com.solrotix.model.componentfeed.Article
import com.solrotix.model.componentfeed.Tracking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleDataJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleData>() {
    /**
     * The key order here fixes the indices that selectName returns below: 0 id, 1 isPremium, 2
     * article, 3 tracking and 4 adTag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isPremium",
            "article", "tracking", "adTag")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Integer.TYPE,
            emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "premium")

    private val nullableArticleAdapter: JsonAdapter<Article?> = moshi.adapter<Article>(Article::class.java,
            emptySet(), "article")

    private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter<Tracking>(Tracking::class.java,
            emptySet(), "tracking")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "adTag")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ArticleData)") }

    override fun fromJson(reader: JsonReader): ArticleData? {
        var id: Int? = null
        var premium: Boolean? = null
        var article: Article? = null
        var tracking: Tracking? = null
        var adTag: String? = null

        // Bit mask of parameters left at their default value
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result != null) {
                        id = result
                    } else {
                        // An id that is present but null is rejected here, while an absent id
                        // fails later with missingProperty.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> premium = nullableBooleanAdapter.fromJson(reader)
                2 -> article = nullableArticleAdapter.fromJson(reader)
                3 -> tracking = nullableTrackingAdapter.fromJson(reader)
                4 -> {
                    adTag = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (0x10), which stands for adTag, the fifth constructor
                    // parameter, so its default is not applied. This turns -1 into 0xffffffef.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped instead of failing the parse.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The mask equals this value only when adTag appeared in the JSON, so the plain
        // constructor can be used. JSON without adTag leaves mask0 at -1 and takes the reflective
        // path.
        return if (mask0 == 0xffffffef.toInt()) {
            ArticleData(
                    id ?: throw Util.missingProperty("id", "id", reader), premium, article,
                    tracking, adTag)
        } else {
            val constructorToUse = when (constructorRef) {
                null -> {
                    // Finds the synthetic defaults constructor, which takes the five fields, an
                    // int mask and a marker parameter.
                    val constructor = ArticleData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Boolean::class.javaObjectType, Article::class.java,
                            Tracking::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    // The cached constructor spares later parses the reflection lookup. The field
                    // is volatile, so other threads see the stored value.
                    constructorRef = constructor
                    constructor
                }
                else -> constructorRef!!
            }

            // With bit 4 still set, the constructor puts in adTag's default of null. The trailing
            // null fills the marker parameter.
            constructorToUse.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                    premium, article, tracking, adTag, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("isPremium")
        nullableBooleanAdapter.toJson(writer, value_.premium)
        writer.name("article")
        nullableArticleAdapter.toJson(writer, value_.article)
        writer.name("tracking")
        nullableTrackingAdapter.toJson(writer, value_.tracking)
        writer.name("adTag")
        nullableStringAdapter.toJson(writer, value_.adTag)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<ArticleData>? = null
}
