/*
 * Converts Components to and from a JSON object holding one required components array, with each
 * element read as a Component of any type argument. fromJson fails with a JsonDataException both
 * when the key is absent and when its value is null, so a built Components always has a list.
 * toJson writes that list back under the same key.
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
 *
 * The [JsonAdapter] for [EntityLayout.Section.DataSource.Components].
 *
 * @property options Holds options to be used with `JsonReader.selectName` (see `JsonAdapter.fromJson`).
 * @property listOfComponentOfNullableAnyAdapter [List] of [Component] of [Any] adapter.
 *
 */
class EntityLayout_Section_DataSource_ComponentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.DataSource.Components>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "components"
    )

    /**
     * Types.subtypeOf(Any) makes the element type a wildcard Component, matching Component<*>.
     * Which concrete adapter handles each element is decided by the Moshi instance.
     */
    private val listOfComponentOfNullableAnyAdapter: JsonAdapter<List<Component<*>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))
            ), emptySet(), "components"
        )

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Components {
        var components: List<Component<*>>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null is caught here through unexpectedNull, while a missing key
                // is caught later through missingProperty, so the two cases produce different
                // error messages.
                0 ->
                    components = listOfComponentOfNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "components", "components",
                            reader
                        )

                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return EntityLayout.Section.DataSource.Components(
            components ?: throw Util.missingProperty("components", "components", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.DataSource.Components?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("components")
        listOfComponentOfNullableAnyAdapter.toJson(writer, value_.components)

        writer.endObject()
    }

    override fun toString(): String {
        // 64 equals the finished text length: 21 prefix characters, 42 for the type name and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter").append("(").append("EntityLayout.Section.DataSource.Components").append(")")
        return sb.toString()
    }
}
