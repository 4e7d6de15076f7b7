/*
 * Reads and writes a ComponentFeedResponse as a JSON object with the keys reflection, components,
 * pageInfo and contentSiftingInfo, using one delegate adapter per property obtained from Moshi.
 * fromJson walks the object key by key, stores each value in a local, and clears one bit of a mask
 * for each defaulted property it meets. Once the object closes, the mask picks the path: the
 * primary constructor when every defaulted key appeared, otherwise the Kotlin synthetic defaults
 * constructor, looked up by reflection once and cached. toJson writes all four keys in a fixed
 * order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ComponentFeedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ComponentFeedResponse>() {

    /**
     * Order matters: selectName returns a key's index in this list, which fromJson maps to
     * branches 0 to 3, or -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("reflection", "components", "pageInfo", "contentSiftingInfo")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reflection")

    private val listOfComponentOfNullableAnyAdapter: JsonAdapter<List<Component<*>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))
            ), emptySet(),
            "components"
        )

    private val nullablePageInfoAdapter: JsonAdapter<PageInfo> =
        moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

    private val nullableContentSiftingInfoAdapter: JsonAdapter<ContentSiftingInfo> =
        moshi.adapter(ContentSiftingInfo::class.java, emptySet(), "contentSiftingInfo")

    @Volatile
    private var constructorRef: Constructor<ComponentFeedResponse>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(ComponentFeedResponse)"

    override fun fromJson(reader: JsonReader): ComponentFeedResponse {
        // All bits start set; bits 1, 2 and 3 stand for components, pageInfo and
        // contentSiftingInfo by parameter position, and reflection has no bit because it is
        // required.
        var mask0 = -1
        reader.beginObject()
        var reflection: String? = null
        var components: List<Component<*>>? = null
        var pageInfo: PageInfo? = null
        var contentSiftingInfo: ContentSiftingInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their whole value, so extra keys do not fail
                    // the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once, while an absent key is only caught after
                    // endObject.
                    reflection = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reflection",
                        "reflection",
                        reader
                    )
                }
                1 -> {
                    components = listOfComponentOfNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "components",
                        "components",
                        reader
                    )
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // An explicit JSON null is stored and still clears bit 2, so it replaces the
                    // default with null rather than falling back to it.
                    pageInfo = nullablePageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    contentSiftingInfo = nullableContentSiftingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: use the primary constructor
        if (mask0 == 0xfffffff1.toInt()) {
            // With all keys present the mask is -1 with bits 1 to 3 cleared, i.e. 0xfffffff1;
            // components!! holds because bit 1 is only cleared after a non-null list is stored.
            return ComponentFeedResponse(
                reflection = reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
                components = components!!,
                pageInfo = pageInfo,
                contentSiftingInfo = contentSiftingInfo
            )
        } else {
            val localConstructor = constructorRef ?: ComponentFeedResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                PageInfo::class.java,
                ContentSiftingInfo::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each bit still set makes the constructor use that parameter's default: a body with
            // only reflection and components leaves 0xfffffffd, so the nulls passed for pageInfo
            // and contentSiftingInfo are ignored.
            return localConstructor.newInstance(
                reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
                components,
                pageInfo,
                contentSiftingInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ComponentFeedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reflection")
        stringAdapter.toJson(writer, value_.reflection)
        writer.name("components")
        listOfComponentOfNullableAnyAdapter.toJson(writer, value_.components)
        writer.name("pageInfo")
        nullablePageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.name("contentSiftingInfo")
        nullableContentSiftingInfoAdapter.toJson(writer, value_.contentSiftingInfo)
        writer.endObject()
    }
}
