/*
 * Converts the Twitter article component to and from a JSON object with "url" and "type" keys,
 * using Moshi and one nullable String adapter for both. fromJson clears bit 1 of mask0 when "type"
 * is seen and, if it is missing, builds through the default-argument constructor that it looks up
 * once and caches in constructorRef. toJson writes url and type back in that order.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.Twitter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_TwitterJsonAdapter(moshi: Moshi) : JsonAdapter<Twitter>() {
    /**
     * The when branch numbers come from this order: 0 is "url", 1 is "type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * Lazily cached so the reflective lookup happens at most once per adapter in the usual case.
     */
    @Volatile
    private var constructorRef: Constructor<Twitter>? = null

    /**
     * 46 matches the output length: 21 + 24 for "ArticleComponent.Twitter" + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Twitter").append(')')
    }

    override fun fromJson(reader: JsonReader): Twitter? {
        var url: String? = null
        var type: String? = null
        // -1 sets every bit; only bit 1, which stands for type, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys are skipped whole, nested values included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Marks type as supplied, even when the JSON value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffd.toInt()) {
            // Example: with "type" read, mask0 is 0xfffffffd and the two values go straight to the
            // constructor.
            return Twitter(url, type)
        } else {
            // With "type" absent, the synthetic constructor uses the set bit 1 to apply type's
            // declared default.
            val localConstructor: Constructor<Twitter> = this.constructorRef ?:
                    Twitter::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
            // The null passed last is the marker argument that the synthetic constructor requires.
            return localConstructor.newInstance(url, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Twitter?) {
        // A null Twitter is rejected; wrap with nullSafe to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        // Both keys are written every time; a null url reaches the writer as a JSON null.
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
