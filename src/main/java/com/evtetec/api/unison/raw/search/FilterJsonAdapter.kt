/*
 * Reads and writes Filter as a JSON object with keys "text" and "deeplink", sending both values
 * through one shared nullable String adapter from Moshi. fromJson records in a bitmask which keys
 * appeared. When both appeared, it calls Filter's constructor directly. Otherwise it looks up the
 * Kotlin default-arguments constructor once, caches it, and passes the mask so that absent keys
 * take their declared defaults. toJson writes both keys in a fixed order.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Filter>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is "text" and 1 is "deeplink".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "deeplink")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "text")

    /**
     * Filled on the first read that lacks a key and reused after that; Volatile makes a stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Filter>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Filter"})"

    override fun fromJson(reader: JsonReader): Filter? {
        var text: String? = null
        var deeplink: String? = null
        // All 32 bits start set, and a set bit means that parameter was absent and should take its
        // default. Seeing "text" clears bit 0 and "deeplink" clears bit 1, even when the JSON
        // value is null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // selectName returns -1 for an unknown name without consuming it, so both the
                    // name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC has exactly bits 0 and 1 cleared, meaning both keys were present. For
        // example, JSON with only "text" gives 0xFFFFFFFE, where bit 1 is still set, so the else
        // branch runs and deeplink gets its default null.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return Filter(
                text = text,
                deeplink = deeplink
            )
        } else {
            // Parameter types must match Filter's properties in order, followed by the Int mask
            // and the marker; adding a property means updating this list and the newInstance
            // arguments.
            val localConstructor: Constructor<Filter> = this.constructorRef ?:
                Filter::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                text,
                deeplink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Filter?) {
        if (value == null) {
            // Rejects a null Filter; wrapping the adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
