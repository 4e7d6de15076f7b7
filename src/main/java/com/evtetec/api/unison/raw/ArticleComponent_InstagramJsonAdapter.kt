/*
 * Converts ArticleComponent.Instagram to and from a JSON object with the keys url and type, using
 * one nullable String adapter for both. fromJson tracks in mask0 whether type was present. If it
 * was not, it builds the object through a cached constructor that takes the mask, so the class
 * supplies its own type value. toJson rejects a null value and writes both keys in order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ArticleComponent.Instagram].
 */
internal class ArticleComponent_InstagramJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Instagram>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Looked up on the first object that is missing type and reused afterwards; concurrent first
     * calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Instagram>? = null
    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ArticleComponent.Instagram").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ArticleComponent.Instagram {
        var url: String? = null
        var type: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Type is parameter 1, so bit 1 is cleared: -1 and 0xfffffffd leaves
                    // 0xfffffffd, which the check below compares against.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, nested ones included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffd.toInt()) {
            return ArticleComponent.Instagram(
                    url = url,
                    type = type)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ArticleComponent.Instagram::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Here mask0 is -1, so bit 1 asks for the default type; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    url,
                    type,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleComponent.Instagram?) {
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
