/*
 * Turns a JSON object with "url" and "type" keys into a Video and back, through Moshi and one
 * shared nullable String adapter. When "type" is missing from the input, fromJson builds through a
 * reflective default-argument constructor with the mask still -1, and it caches that constructor
 * in constructorRef after the first lookup. toJson always writes both keys.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.Video
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * Option 0 is "url" and option 1 is "type"; reordering these would misroute values in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * Null until a Video without "type" is parsed; the lookup result is then kept for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Video>? = null

    /**
     * 44 equals 21 + 22 for "ArticleComponent.Video" + 1, so the builder never grows.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Video").append(')')
    }

    override fun fromJson(reader: JsonReader): Video? {
        var url: String? = null
        var type: String? = null
        // A set bit tells the synthetic constructor to use a default; bit 1 belongs to type.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are ignored along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Seeing "type", with any value including null, clears bit 1, leaving
                    // 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffd.toInt()) {
            // Direct construction applies when mask0 shows "type" was supplied.
            return Video(url, type)
        } else {
            // Otherwise mask0 is -1, and Kotlin's synthetic constructor applies type's declared
            // default.
            val localConstructor: Constructor<Video> = this.constructorRef ?:
                    Video::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
            // The trailing null stands in for the marker parameter of the synthetic signature.
            return localConstructor.newInstance(url, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Video?) {
        // Null values throw here; nullSafe is needed to serialise them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        // Both keys are always emitted, with nulls passed through to the writer.
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
