/*
 * Reads and writes Print as a JSON object with a single key, pages, and falls back to the data
 * class default when that key is omitted. A bit mask records which constructor parameters were
 * actually read. When all of them were read, the plain constructor runs. Otherwise a reflective
 * call to the Kotlin defaults constructor fills in the rest, and that constructor is looked up
 * once and cached.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrintJsonAdapter(moshi: Moshi) : JsonAdapter<Print>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pages")

    private val listOfPageAdapter: JsonAdapter<List<Page>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Page::class.java),
                emptySet(), "pages")

    /**
     * Volatile so that other threads see the cached constructor; two racing threads may both look
     * it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<Print>? = null

    override fun toString(): String {
        return StringBuilder(27).append("GeneratedJsonAdapter(").append("Print").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): Print {
        reader.beginObject()
        var pages: List<Page>? = null
        // Each cleared bit marks a parameter that was read and needs no default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pages =
                            listOfPageAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("pages", "pages", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pages":[]} clears bit 0, leaving the mask at 0xfffffffe, and takes this
        // branch with the empty list; {} leaves the mask at -1 and goes to the reflective path.
        return if (mask == 0xfffffffe.toInt()) {
            Print(pages!!)
        } else {
            val localConstructor = constructorRef
            if (localConstructor == null) {
                // The defaults constructor takes the parameters, an int whose set bits select
                // default values, and a marker. Passing null pages with bit 0 set therefore yields
                // pages = emptyList().
                val constructor = Print::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }.newInstance(
                        pages,
                        mask,
                        null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Print?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pages")
        listOfPageAdapter.toJson(writer, value_.pages)
        writer.endObject()
    }
}
