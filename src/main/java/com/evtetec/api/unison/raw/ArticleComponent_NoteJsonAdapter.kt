/*
 * Converts the Note article component between JSON objects and Kotlin values with Moshi; the
 * string and list delegate adapters are resolved once from the Moshi instance when the adapter is
 * built. fromJson dispatches each recognised key by its index in options and records in mask0
 * whether "type" was seen. That mask picks either the plain constructor or a reflective
 * default-argument constructor, which is cached in constructorRef. toJson writes the five
 * properties back under the same keys.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.ArticleComponent.Note
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_NoteJsonAdapter(moshi: Moshi) : JsonAdapter<Note>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 4 must stay
     * in this order; the JSON key "plaintext" feeds the plainText property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "plaintext",
            "links", "styling", "type")

    /**
     * One nullable String adapter serves title, plaintext and type; the "title" argument only
     * names the property for Moshi's messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java),
                    emptySet(), "links")

    private val nullableListOfFormattedTextSpanAdapter: JsonAdapter<List<FormattedTextSpan>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    FormattedTextSpan::class.java), emptySet(), "styling")

    /**
     * Holds the default-argument constructor after its first lookup; if two threads race on it,
     * each may look it up, and either result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Note>? = null

    /**
     * Capacity 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for the class
     * label and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Note").append(')')
    }

    override fun fromJson(reader: JsonReader): Note? {
        var title: String? = null
        var plainText: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpan>? = null
        var type: String? = null
        // All bits start set, meaning use the default; only bit 4, for type as the fifth
        // constructor parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values; a repeated known key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> plainText = nullableStringAdapter.fromJson(reader)
                2 -> links = nullableListOfLinkAdapter.fromJson(reader)
                3 -> styling = nullableListOfFormattedTextSpanAdapter.fromJson(reader)
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null for "type" also clears the bit, so null is passed
                    // instead of the declared default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly.
        if (mask0 == 0xffffffef.toInt()) {
            // Example: with "type" present, mask0 is 0xffffffef and all five values read, nulls
            // included, go straight to the constructor.
            return Note(title, plainText, links, styling, type)
        } else {
            // When "type" is absent, mask0 stays -1, and the synthetic constructor taking an Int
            // mask and a marker lets Kotlin apply type's declared default.
            val localConstructor: Constructor<Note> = this.constructorRef ?:
                    Note::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
            }
            // The trailing null fills the marker parameter, which exists only to give the
            // synthetic constructor a distinct signature.
            return localConstructor.newInstance(title, plainText, links, styling, type, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Note?) {
        if (value_ == null) {
            // A null Note is rejected; the nullSafe wrapper handles null before this method is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        // Keys are always written in this fixed order; null properties reach the writer as JSON
        // nulls, which its serializeNulls setting may drop along with the key.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("plaintext")
        nullableStringAdapter.toJson(writer, value_.plainText)
        writer.name("links")
        nullableListOfLinkAdapter.toJson(writer, value_.links)
        writer.name("styling")
        nullableListOfFormattedTextSpanAdapter.toJson(writer, value_.styling)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
