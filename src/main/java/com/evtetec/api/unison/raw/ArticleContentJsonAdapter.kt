/*
 * Reads and writes ArticleContent as a JSON object with the keys lead and components. Each key is
 * delegated to an adapter taken from the Moshi instance at construction: a nullable Lead adapter
 * and a List<ArticleComponent> adapter. fromJson skips unknown keys and rejects an explicit null
 * for components. It then uses mask0 to choose between the plain constructor and a cached
 * reflective constructor, which applies the empty-list default when components is absent.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
    names = [
        "DEPRECATION_ERROR", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER",
        "UNUSED_PARAMETER",
    ]
)
public class ArticleContentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleContent>()
        {
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("lead", "components")

    private val nullableLeadAdapter: com.squareup.moshi.JsonAdapter<Lead?> =
            moshi.adapter(Lead::class.java, emptySet(), "lead")

    /**
     * The parameterized type carries the element type, which List::class.java alone lacks, so
     * Moshi can choose an adapter for the ArticleComponent entries.
     */
    private val listOfArticleComponentAdapter: com.squareup.moshi.JsonAdapter<List<ArticleComponent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
        emptySet(),
        "components",
    )

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<ArticleContent>? = null

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ArticleContent").append(')')
    }

    public override fun fromJson(reader: com.squareup.moshi.JsonReader): ArticleContent {
        var lead: Lead? = null
        var components: List<ArticleComponent>? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lead = nullableLeadAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null throws via unexpectedNull instead of falling back to
                    // the default; only a missing key yields the empty list.
                    components = listOfArticleComponentAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("components",
                            "components", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"lead":null,"components":[]} clears bit 1, giving 0xfffffffd, so the plain
        // constructor runs. The !! holds because the bit is cleared only after a non-null list is
        // assigned. {"lead":null} keeps -1 and takes the reflective path with components null,
        // which the constructor replaces with emptyList().
        return if (mask0 == 0xfffffffd.toInt()) {
            ArticleContent(
                    lead = lead,
                    components = components!!
            )
        } else {
            val localConstructor: java.lang.reflect.Constructor<ArticleContent>? =
                    this.constructorRef
                    ?: ArticleContent::class.java.getDeclaredConstructor(Lead::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor!!.newInstance(lead, components, mask0, null)
        }
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ArticleContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // lead is always named; whether a null lead appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("lead")
        nullableLeadAdapter.toJson(writer, value_.lead)
        writer.name("components")
        listOfArticleComponentAdapter.toJson(writer, value_.components)
        writer.endObject()
    }
}
