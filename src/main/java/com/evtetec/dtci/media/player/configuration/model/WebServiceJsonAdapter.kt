/*
 * Reads and writes WebService as a JSON object whose "serviceUrl" key fills endpoint and whose
 * "apiKey" key fills apiKey, both as nullable strings. fromJson tracks which keys appeared in a
 * bit mask. When both appear it calls the two-argument constructor. Otherwise it calls
 * WebService's Kotlin default-argument constructor, found by reflection, so any absent key takes
 * its declared default.
 */
package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebServiceJsonAdapter(moshi: Moshi) : JsonAdapter<WebService>() {
    /**
     * selectName returns 0 for "serviceUrl" and 1 for "apiKey", which is the order the fromJson
     * branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceUrl", "apiKey")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "endpoint")

    @Volatile
    private var constructorRef: Constructor<WebService>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WebService").append(')')
    }

    override fun fromJson(reader: JsonReader): WebService? {
        reader.beginObject()
        var endpoint: String? = null
        var apiKey: String? = null
        // Starts with every bit set. Reading "serviceUrl" clears bit 0 and reading "apiKey" clears
        // bit 1, even when the value is JSON null, so an explicit null is kept rather than
        // replaced by a default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    endpoint = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    apiKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, so this holds only when both keys were present.
        if (mask0 == -4) {
            return WebService(endpoint, apiKey)
        } else {
            // Set bits in mask0 mark parameters for the constructor to default. For example, if
            // only apiKey was present, mask0 is -2 and endpoint gets its default.
            val localConstructor: Constructor<WebService> = this.constructorRef ?:
                    WebService::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(endpoint, apiKey, mask0, null)
        }
    }

    /**
     * Throws on a null value. Otherwise it always writes both keys, using the same JSON names that
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: WebService?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceUrl")
        nullableStringAdapter.toJson(writer, value_.endpoint)
        writer.name("apiKey")
        nullableStringAdapter.toJson(writer, value_.apiKey)
        writer.endObject()
    }
}
