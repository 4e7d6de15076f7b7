/*
 * Reads and writes the PullQuote article component as a JSON object through Moshi, using one
 * shared nullable String adapter for its four fields. fromJson matches keys against options,
 * clears a bit in mask0 when "type" appears, and then either calls the constructor directly or
 * goes through the reflective default-argument constructor cached in constructorRef. toJson emits
 * the four fields in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.PullQuote
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_PullQuoteJsonAdapter(moshi: Moshi) : JsonAdapter<PullQuote>() {
    /**
     * The when branches 0 to 3 depend on this key order; "plaintext" in JSON maps to the plainText
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "attribution",
            "title", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "plainText")

    /**
     * The reflective constructor is filled in lazily on the first object without "type" and is
     * reused afterwards; the field is volatile so other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<PullQuote>? = null

    /**
     * 48 is the exact length of the result: 21 + 26 for "ArticleComponent.PullQuote" + 1.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.PullQuote").append(')')
    }

    override fun fromJson(reader: JsonReader): PullQuote? {
        var plainText: String? = null
        var attribution: String? = null
        var title: String? = null
        var type: String? = null
        // Starts with every bit set; bit 3 stands for type, the fourth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Keys not in options are skipped with their values, so extra fields in the
                    // payload do not fail the parse.
                    reader.skipValue()
                }
                0 -> plainText = nullableStringAdapter.fromJson(reader)
                1 -> attribution = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // A present "type" key clears bit 3, even when its value is null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == 0xfffffff7.toInt()) {
            // Example: mask0 equal to 0xfffffff7 means "type" was read, so no default is needed
            // and the plain constructor suffices.
            return PullQuote(plainText, attribution, title, type)
        } else {
            // mask0 still -1 means "type" was missing; the synthetic constructor receives the mask
            // and substitutes type's declared default.
            val localConstructor: Constructor<PullQuote> = this.constructorRef ?:
                    PullQuote::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
            // The final null is the marker argument that the synthetic constructor signature
            // requires.
            return localConstructor.newInstance(plainText, attribution, title, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PullQuote?) {
        if (value_ == null) {
            // Null values are refused here; callers that need them use nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        // Every key is written each time, so absent values come out as JSON nulls unless the
        // writer is set to drop them.
        writer.name("plaintext")
        nullableStringAdapter.toJson(writer, value_.plainText)
        writer.name("attribution")
        nullableStringAdapter.toJson(writer, value_.attribution)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
