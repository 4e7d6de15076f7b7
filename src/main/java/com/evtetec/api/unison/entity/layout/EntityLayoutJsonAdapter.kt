/*
 * Reads and writes EntityLayout as a JSON object with the keys id, reflection, header and
 * sections, and hands each value to an adapter taken once from the Moshi instance at construction.
 * fromJson gathers keys in any order into locals and builds the object only after the closing
 * brace, so missing required keys are reported at that point. toJson writes all four keys in one
 * fixed order.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Component
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Maps [EntityLayout].
 */
internal class EntityLayoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntityLayout>() {
    /**
     * selectName returns the index of a matched key in this order, so the when branches in
     * fromJson depend on it; reordering these names would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "reflection", "header",
            "sections")

    /**
     * One String adapter serves both id and reflection.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, 
            emptySet(), "id")

    /**
     * Header is the only field read without a null check, so an absent key and an explicit JSON
     * null both leave it null.
     */
    private val nullableComponentOfNullableAnyAdapter: JsonAdapter<Component<*>?> =
            moshi.adapter<Component<*>?>(Types.newParameterizedType(Component::class.java,
            Types.subtypeOf(Any::class.java)), emptySet(), "header")

    private val listOfSectionAdapter: JsonAdapter<List<EntityLayout.Section>> =
            moshi.adapter<List<EntityLayout.Section>>(Types.newParameterizedType(List::class.java,
            EntityLayout.Section::class.java), emptySet(), "sections")

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("EntityLayout").append(')') }

    public override fun fromJson(reader: JsonReader): EntityLayout {
        var id: String? = null
        var reflection: String? = null
        var header: Component<*>? = null
        var sections: List<EntityLayout.Section>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here with unexpectedNull; a repeated key
                // simply overwrites the value read earlier.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> reflection = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reflection", "reflection", reader)
                2 -> header = nullableComponentOfNullableAnyAdapter.fromJson(reader)
                3 -> sections = listOfSectionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sections", "sections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the object are caught only here, after endObject, and reported with
        // missingProperty.
        return EntityLayout(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            reflection = reflection ?: throw Util.missingProperty("reflection", "reflection",
                    reader),
            header = header,
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EntityLayout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, header included even when it is null, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("reflection")
        stringAdapter.toJson(writer, value_.reflection)
        writer.name("header")
        nullableComponentOfNullableAnyAdapter.toJson(writer, value_.header)
        writer.name("sections")
        listOfSectionAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }
}
