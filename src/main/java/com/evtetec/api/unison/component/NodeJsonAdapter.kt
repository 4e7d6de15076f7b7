/*
 * Converts Node objects to and from JSON objects with the keys header, footer and components,
 * using Moshi adapters for NodeBanner and for a list of Component values. fromJson reads keys in
 * any order, skips unknown ones and records in a bit mask whether components was supplied. That
 * mask decides between calling Node's constructor directly and calling, through cached reflection,
 * the constructor that lets Kotlin fill in a default argument. toJson writes the three keys in a
 * fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeJsonAdapter(moshi: Moshi) : JsonAdapter<Node>() {
    private val options: JsonReader.Options = JsonReader.Options.of("header", "footer", "components")
    private val nullableNodeBannerAdapter: JsonAdapter<NodeBanner?> = moshi.adapter(NodeBanner::class.java, emptySet(),
            "header")
    private val listOfComponentOfNullableAnyAdapter: JsonAdapter<kotlin.collections.List<Component<*>>> =
            moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))),
            emptySet(), "components")

    /**
     * Filled on first use in fromJson; if two threads race, each looks up the same constructor, so
     * the later write changes nothing.
     */
    @Volatile
    private var constructorRef: Constructor<Node>? = null

    override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(Node)").toString()

    override fun fromJson(reader: JsonReader): Node {
        reader.beginObject()
        var header: NodeBanner? = null
        var footer: NodeBanner? = null
        var components: List<Component<*>>? = null
        // Bit mask of parameters still left at their default values
        var i: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    header = nullableNodeBannerAdapter.fromJson(reader)
                }
                1 -> {
                    footer = nullableNodeBannerAdapter.fromJson(reader)
                }
                2 -> {
                    components = listOfComponentOfNullableAnyAdapter.fromJson(reader)
                    // An explicit JSON null for components is rejected here, whereas a missing key
                    // falls through to the default argument.
                    if (components == null) {
                        throw Util.unexpectedNull("components", "components", reader)
                    }
                    // Clearing bit 2 of -1 gives -5, marking the third constructor parameter,
                    // components, as supplied; header and footer never change the mask.
                    i = -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (i == -5) {
            // The cast holds because i is -5 only after a non-null components list was read.
            return Node(header, footer, components as List<Component<*>>)
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = Node::class.java.getDeclaredConstructor(NodeBanner::class.java,
                    NodeBanner::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Reached only when components was absent: the mask still has bit 2 set and components is
        // null, so the constructor uses its default, and the trailing null fills the marker
        // parameter.
        return localConstructor!!.newInstance(header, footer, components, i, null)
    }

    override fun toJson(writer: JsonWriter, value_: Node?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        // A null header is passed to the nullable adapter; whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableNodeBannerAdapter.toJson(writer, value_.header)
        writer.name("footer")
        nullableNodeBannerAdapter.toJson(writer, value_.footer)
        writer.name("components")
        listOfComponentOfNullableAnyAdapter.toJson(writer, value_.components)
        writer.endObject()
    }
}
