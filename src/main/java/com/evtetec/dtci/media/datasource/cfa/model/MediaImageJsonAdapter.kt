/*
 * Reads and writes MediaImage as JSON objects with a single "url" key. fromJson scans every key,
 * keeps url, and skips other names with their values. When url was present it calls the
 * constructor directly; otherwise it goes through the default-argument constructor, which it finds
 * by reflection once and then caches. toJson writes the url key for every non-null value.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MediaImageJsonAdapter(moshi: Moshi) : JsonAdapter<MediaImage>() {

    /**
     * selectName returns 0 for "url" and -1 for any other name, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MediaImage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MediaImage)"

    override fun fromJson(reader: JsonReader): MediaImage? {
        var url: String? = null
        // Bit 0 cleared once "url" has been read; set bits select constructor defaults.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The mask equals this value only after url was read, so no default is needed. For
        // example, {"url":null} returns here while {} falls through.
        if (mask == 0xfffffffe.toInt()) {
            return MediaImage(url)
        }
        val localConstructor: Constructor<MediaImage> = this.constructorRef ?:
            MediaImage::class.java.getDeclaredConstructor(
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
        // The mask tells the constructor which parameters take their defaults, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            url,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
