/*
 * Maps the Title article component to and from a JSON object with Moshi, handling the "plaintext"
 * and "type" keys through one nullable String adapter. fromJson notes in mask0 whether "type" was
 * present, then builds the Title either directly or through a cached reflective default-argument
 * constructor. toJson writes both keys back.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.Title
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_TitleJsonAdapter(moshi: Moshi) : JsonAdapter<Title>() {
    /**
     * Index 0 is "plaintext" and index 1 is "type"; the when branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "plainText")

    /**
     * Filled on the first Title parsed without "type" and reused for every later one.
     */
    @Volatile
    private var constructorRef: Constructor<Title>? = null

    /**
     * 44 is the exact length: 21 + 22 for "ArticleComponent.Title" + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Title").append(')')
    }

    override fun fromJson(reader: JsonReader): Title? {
        var plainText: String? = null
        var type: String? = null
        // Bit 1 corresponds to type, the second parameter; a set bit asks the synthetic
        // constructor for the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> plainText = nullableStringAdapter.fromJson(reader)
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd; an explicit null still counts as
                    // present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffd.toInt()) {
            // Both values are passed as read, so plainText may be null when its key was absent.
            return Title(plainText, type)
        } else {
            // Reached only when "type" was absent; mask0 is then -1, so type gets its declared
            // default.
            val localConstructor: Constructor<Title> = this.constructorRef ?:
                    Title::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
            // The trailing null fills the marker parameter of the synthetic constructor.
            return localConstructor.newInstance(plainText, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Title?) {
        // Null input throws; nullSafe handles null before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        // Both keys are always emitted, null values included, subject to the writer's
        // serializeNulls setting.
        writer.name("plaintext")
        nullableStringAdapter.toJson(writer, value_.plainText)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
