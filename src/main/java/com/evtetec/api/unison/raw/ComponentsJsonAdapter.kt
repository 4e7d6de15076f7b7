/*
 * Converts between JSON objects and Components, a record of twelve properties: strings, a nested
 * Content, lists of Styling, Links and strings, and a Boolean. The child adapters are fetched from
 * the Moshi instance once, at construction, and reused on every call. Reading walks the object
 * once, storing each known key and clearing that key's bit in a mask. The mask then picks either
 * the plain constructor or a reflective defaults constructor, which is looked up once and cached.
 * Writing emits all twelve names in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComponentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Components>() {
    /**
     * The order of this list must match the when branches in fromJson, because selectName returns
     * the position of the matched name: "type" is 0 and "contributions" is 11. Reordering one
     * without the other would store values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content",
        "plaintext", "attribution", "title", "level", "styling", "links", "semantics",
        "value", "showReadTime", "contributions")

    /**
     * One instance serves all seven string-valued keys: type, plaintext, attribution, title,
     * level, semantics and value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableContentAdapter: JsonAdapter<Content?> =
        moshi.adapter(Content::class.java, emptySet(), "content")

    private val nullableListOfStylingAdapter: JsonAdapter<List<Styling>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Styling::class.java),
            emptySet(), "styling")

    private val nullableListOfLinksAdapter: JsonAdapter<List<Links>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Links::class.java),
            emptySet(), "links")

    /**
     * javaObjectType requests java.lang.Boolean, so a JSON null reads as null instead of being
     * forced into a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showReadTime")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "contributions")

    @Volatile
    private var constructorRef: Constructor<Components>? = null

    /**
     * Capacity 32 is the exact length of the result: a 21-character prefix, 10 characters for the
     * class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Components").append(')')
    }

    override fun fromJson(reader: JsonReader): Components {
        var type: String? = null
        var content: Content? = null
        var plaintext: String? = null
        var attribution: String? = null
        var title: String? = null
        var level: String? = null
        var styling: List<Styling>? = null
        var links: List<Links>? = null
        var semantics: String? = null
        var value: String? = null
        var showReadTime: Boolean? = null
        var contributions: List<String>? = null
        // Starts with all 32 bits set. Bits 0 to 11 each stand for one property in options order
        // and are cleared when that key is read, even if its value is JSON null, so an explicit
        // null overrides any default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Each mask literal clears exactly one bit, from 0xfffffffe clearing bit 0 for
                    // type up to 0xfffff7ff clearing bit 11 for contributions.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    content = nullableContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    plaintext = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    attribution = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    styling = nullableListOfStylingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    links = nullableListOfLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    semantics = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    showReadTime = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    contributions = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xfffff000 only when all twelve low bits were cleared, meaning every key
        // appeared and no defaults are needed. A duplicate key clears the same bit again, and its
        // last value wins.
        if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Components(
                type = type,
                content = content,
                plaintext = plaintext,
                attribution = attribution,
                title = title,
                level = level,
                styling = styling,
                links = links,
                semantics = semantics,
                value = value,
                showReadTime = showReadTime,
                contributions = contributions
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Components> =
                this.constructorRef ?:
                        Components::class.java.getDeclaredConstructor(
                            String::class.java,
                            Content::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this.constructorRef = it }
            // The bits still set tell Kotlin's synthetic constructor which parameters take their
            // declared defaults. For example, if the object held only type and title, mask0 is
            // 0xffffffee: bits 0 and 4 are clear and the other ten parameters are defaulted. The
            // trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                type,
                content,
                plaintext,
                attribution,
                title,
                level,
                styling,
                links,
                semantics,
                value,
                showReadTime,
                contributions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Components?) {
        // A null Components is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether those null members appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("content")
        nullableContentAdapter.toJson(writer, value_.content)
        writer.name("plaintext")
        nullableStringAdapter.toJson(writer, value_.plaintext)
        writer.name("attribution")
        nullableStringAdapter.toJson(writer, value_.attribution)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("styling")
        nullableListOfStylingAdapter.toJson(writer, value_.styling)
        writer.name("links")
        nullableListOfLinksAdapter.toJson(writer, value_.links)
        writer.name("semantics")
        nullableStringAdapter.toJson(writer, value_.semantics)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("showReadTime")
        nullableBooleanAdapter.toJson(writer, value_.showReadTime)
        writer.name("contributions")
        nullableListOfStringAdapter.toJson(writer, value_.contributions)
        writer.endObject()
    }
}
