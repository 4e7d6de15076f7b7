/*
 * Reads and writes EntityLayout.Section, whose last two constructor parameters, defaultAttributes
 * and actionBar, have defaults in the class. fromJson records in a bit mask which of those two
 * keys appeared. When both appeared it calls the constructor directly; otherwise it calls the
 * Kotlin synthetic defaults constructor through reflection, so the class's own defaults fill in
 * the missing ones. That constructor lookup is cached in constructorRef after first use. toJson
 * writes all five keys in a fixed order.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps [EntityLayout.Section].
 */
internal class EntityLayout_SectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntityLayout.Section>() {
    /**
     * The when branches depend on this order; separately, defaultAttributes and actionBar are
     * constructor parameters 3 and 4, which fixes their mask bits at 0x8 and 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "source",
            "defaultAttributes", "actionBar")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, 
            emptySet(), "id")

    private val dataSourceAdapter: JsonAdapter<EntityLayout.Section.DataSource> =
            moshi.adapter<EntityLayout.Section.DataSource>(EntityLayout.Section.DataSource::class.java,
            emptySet(), "source")

    private val nullableAttributesAdapter: JsonAdapter<Attributes?> =
            moshi.adapter<Attributes?>(Attributes::class.java, emptySet(), "defaultAttributes")

    private val nullableActionBarAdapter: JsonAdapter<EntityLayout.Section.ActionBar?> =
            moshi.adapter<EntityLayout.Section.ActionBar?>(EntityLayout.Section.ActionBar::class.java,
            emptySet(), "actionBar")

    @Volatile
    private var constructorRef: Constructor<EntityLayout.Section>? = null

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("EntityLayout.Section").append(')') }

    public override fun fromJson(reader: JsonReader): EntityLayout.Section {
        var id: String? = null
        var title: String? = null
        var source: EntityLayout.Section.DataSource? = null
        var defaultAttributes: Attributes? = null
        var actionBar: EntityLayout.Section.ActionBar? = null
        // Starts with every bit set, meaning every parameter takes its default; each optional
        // field read from JSON clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> source = dataSourceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("source", "source", reader)
                3 -> {
                    // An explicit JSON null still clears the bit, so it replaces the class default
                    // with null, unlike an absent key.
                    defaultAttributes = nullableAttributesAdapter.fromJson(reader)
                    // $mask is inverted, so we go back to what zero means
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    actionBar = nullableActionBarAdapter.fromJson(reader)
                    // $mask is inverted, so we go back to what zero means
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 0x8 and 0x10 cleared, meaning both optional keys were
        // present. Example: with only actionBar present, mask0 is 0xffffffef, with 0x8 still set,
        // so the else branch runs and defaultAttributes takes the class default.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EntityLayout.Section(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                source = source ?: throw Util.missingProperty("source", "source", reader),
                defaultAttributes = defaultAttributes,
                actionBar = actionBar
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EntityLayout.Section> =
                    this.constructorRef ?: EntityLayout.Section::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, EntityLayout.Section.DataSource::class.java,
                    Attributes::class.java, EntityLayout.Section.ActionBar::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the synthetic constructor's signature: the five fields, then the
            // mask, then null for the marker parameter. Required fields are still checked for
            // absence first, and the null passed for an unread optional slot is ignored because
            // its bit is set.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                source ?: throw Util.missingProperty("source", "source", reader),
                defaultAttributes,
                actionBar,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: EntityLayout.Section?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both optional fields are written even when null, so a round trip turns them into present
        // keys and they no longer fall back to class defaults on the next read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("source")
        dataSourceAdapter.toJson(writer, value_.source)
        writer.name("defaultAttributes")
        nullableAttributesAdapter.toJson(writer, value_.defaultAttributes)
        writer.name("actionBar")
        nullableActionBarAdapter.toJson(writer, value_.actionBar)
        writer.endObject()
    }
}
