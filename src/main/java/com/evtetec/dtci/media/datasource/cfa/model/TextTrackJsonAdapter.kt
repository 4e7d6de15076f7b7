/*
 * Converts TextTrack objects to and from JSON with Moshi, reading and writing the four nullable
 * string fields name, language, source and contentType. When reading, fromJson records in a
 * bitmask which keys appeared. If all four appeared it calls the primary constructor directly.
 * Otherwise it finds the constructor that also takes a mask and marker by reflection, caches it in
 * constructorRef, and passes the mask so absent fields get their declared defaults. toJson always
 * writes all four keys, nulls included.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextTrackJsonAdapter(moshi: Moshi) : JsonAdapter<TextTrack>() {
    /**
     * Option indices 0 to 3 match the branches in fromJson, and selectName returns -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "language",
            "source", "contentType")

    /**
     * One nullable-string adapter serves all four fields, since each is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Volatile makes a constructor cached on one thread visible to others; a race only means the
     * lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<TextTrack>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TextTrack").append(')')
    }

    override fun fromJson(reader: JsonReader): TextTrack? {
        reader.beginObject()
        var name: String? = null
        var language: String? = null
        var source: String? = null
        var contentType: String? = null
        // All bits start set, and each key read clears its bit, even if its JSON value is null.
        // For example, with only name and source present, the mask is -1 with bits 0x1 and 0x4
        // cleared, which is 0xFFFFFFFA.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    contentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every key was present and no defaults
        // are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return TextTrack(
                    name,
                    language,
                    source,
                    contentType
            )
        } else {
            // The signature is four Strings, the int mask and the marker type; the lookup happens
            // only for the first object that lacks a key.
            val localConstructor: Constructor<TextTrack>? = this.constructorRef
                    ?: TextTrack::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                        this.constructorRef = it
                    }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults;
            // null fills the marker slot.
            return localConstructor!!.newInstance(
                    name,
                    language,
                    source,
                    contentType,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TextTrack?) {
        // A null value throws instead of writing JSON null; callers must wrap the adapter with
        // nullSafe to allow it.
        @Suppress("NAME_SHADOWING") val value = value ?:
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value.contentType)
        writer.endObject()
    }
}
