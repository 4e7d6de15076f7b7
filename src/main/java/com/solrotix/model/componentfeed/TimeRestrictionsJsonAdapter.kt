/*
 * Converts TimeRestrictions to and from a JSON object with two nullable string fields, embargoDate
 * and expirationDate, using one shared Moshi string adapter for both. When reading, fromJson
 * matches each name against a fixed option list and clears a bit in a mask for each field it
 * finds. It calls the plain constructor only when both fields appeared. Otherwise it passes the
 * mask to a defaults constructor found by reflection and cached. When writing, toJson always emits
 * both names.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class TimeRestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<TimeRestrictions>() {
    /**
     * selectName returns 0 or 1 by position in this list, or -1 for any other name.
     */
    private val options = JsonReader.Options.of("embargoDate", "expirationDate")

    private val nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "embargoDate")

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads may both
     * look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<TimeRestrictions>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TimeRestrictions")
        append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TimeRestrictions {
        var embargoDate: String? = null
        var expirationDate: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    embargoDate = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0; a repeated name clears it again and keeps the later value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    expirationDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown names and their values are skipped rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1 (all bits set), and clearing bits 0 and 1 gives -4, so this holds
        // only when both names appeared; with only embargoDate present, the mask is -2.
        if (mask == -4) {
            return TimeRestrictions(embargoDate, expirationDate)
        }

        // Missing properties fall back to the defaults via the synthetic constructor
        val localConstructor: Constructor<TimeRestrictions> = this.constructorRef
            ?: TimeRestrictions::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in the mask make the constructor use defaults for those parameters; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(embargoDate, expirationDate, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TimeRestrictions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("embargoDate")
        nullableStringAdapter.toJson(writer, value_.embargoDate)
        writer.name("expirationDate")
        nullableStringAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }
}
