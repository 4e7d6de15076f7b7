/*
 * Converts ArticleComponent.YouTube to and from a JSON object with the keys url and type, reading
 * and writing both through one nullable String adapter. fromJson collects the two values and
 * records in mask0 whether a type key was seen. When it was, the plain constructor is called.
 * Otherwise Kotlin's defaults-filling constructor is found by reflection so that type takes its
 * declared default, and that constructor is cached in constructorRef for later calls.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

@Suppress(
    names = [
        "DEPRECATION_ERROR", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER",
        "UNUSED_PARAMETER",
    ]
)
public class ArticleComponent_YouTubeJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArticleComponent.YouTube>() {
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("url", "type")

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Volatile, so a constructor stored by one thread is visible to the others; two threads may
     * both look it up before either one stores it.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<ArticleComponent.YouTube>? = null

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.YouTube").append(')')
    }

    public override fun fromJson(reader: com.squareup.moshi.JsonReader):
            ArticleComponent.YouTube {
        var url: String? = null
        var type: String? = null
        // Starts with every bit set. Bit 1 (0x2) stands for the second constructor parameter,
        // type, and is cleared once a type key is read, even when its value is null. url has no
        // bit, so an absent url simply stays null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, so unknown keys are skipped; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"a"} leaves mask0 at -1, so the reflective branch runs and type gets its
        // default. {"url":"a","type":null} gives 0xfffffffd, so the plain constructor receives
        // null for type.
        return if (mask0 == 0xfffffffd.toInt()) {
            ArticleComponent.YouTube(
                    url = url,
                    type = type
            )
        } else {
            val localConstructor: java.lang.reflect.Constructor<ArticleComponent.YouTube>? =
                    this.constructorRef
                    ?: ArticleComponent.YouTube::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The set bits in mask0 tell the defaults-filling constructor which parameters to
            // replace with defaults; the trailing null fills its marker parameter.
            localConstructor!!.newInstance(
                    url,
                    type,
                    mask0,
            null)
        }
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ArticleComponent.YouTube?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
