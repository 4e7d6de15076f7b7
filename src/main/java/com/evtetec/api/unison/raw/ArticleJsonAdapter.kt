/*
 * Converts Article to and from JSON with six keys, id, title, subtitle, metadata, content and
 * thumbnail, each handled by an adapter taken from the Moshi instance. fromJson fills one local
 * per key, then checks the required ones, id, metadata and content, and throws when any of them is
 * null in the JSON or absent. title and subtitle stay null when missing. Only thumbnail has a mask
 * bit, so its absence routes construction through the cached reflective constructor that applies
 * its default. toJson writes all six keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

@Suppress(
    names = [
        "DEPRECATION_ERROR", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER",
        "UNUSED_PARAMETER",
    ]
)
public class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("id", "title", "subtitle", "metadata",
            "content", "thumbnail")

    /**
     * Non-null String adapter, used only for id; the caller turns a null result into an error.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by title and subtitle even though it was requested under the name title.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val metadataAdapter: com.squareup.moshi.JsonAdapter<Metadata> =
            moshi.adapter(Metadata::class.java, emptySet(), "metadata")

    private val articleContentAdapter: com.squareup.moshi.JsonAdapter<ArticleContent> =
            moshi.adapter(ArticleContent::class.java, emptySet(), "content")

    private val nullableThumbnailAdapter: com.squareup.moshi.JsonAdapter<Thumbnail?> =
            moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<Article>? = null

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Article").append(')')
    }

    public override fun fromJson(reader: com.squareup.moshi.JsonReader): Article {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var metadata: Metadata? = null
        var articleContent: ArticleContent? = null
        var thumbnail: Thumbnail? = null
        // Bit 5 (0x20) stands for the sixth constructor parameter, thumbnail. No other bit is
        // cleared here, so mask0 ends as either -1 or 0xffffffdf.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null id throws unexpectedNull at once, while an absent id is
                    // caught later by missingProperty; metadata and content follow the same
                    // pattern.
                    id = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    metadata = metadataAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("metadata", "metadata",
                            reader)
                }

                4 -> {
                    articleContent = articleContentAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("content", "content",
                            reader)
                }

                5 -> {
                    thumbnail = nullableThumbnailAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // thumbnail stays null instead of being replaced by the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: a payload with all six keys ends at 0xffffffdf and uses the direct constructor;
        // the same payload without thumbnail leaves -1 and takes the reflective branch. Required
        // fields are checked in the order id, metadata, content, so when several are missing the
        // error names id.
        return if (mask0 == 0xffffffdf.toInt()) {
            Article(
                    id = id ?: throw
                            com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                    title = title,
                    subtitle = subtitle,
                    metadata = metadata ?: throw
                            com.squareup.moshi.internal.Util.missingProperty("metadata", "metadata",
                            reader),
                    content = articleContent ?: throw
                            com.squareup.moshi.internal.Util.missingProperty("content", "content",
                            reader),
                    thumbnail = thumbnail
            )
        } else {
            // Looked up once by the six parameter types plus the mask int and the
            // DefaultConstructorMarker, then cached in constructorRef for every later call.
            val localConstructor: java.lang.reflect.Constructor<Article>? = this.constructorRef
                    ?: Article::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Metadata::class.java,
                    ArticleContent::class.java, Thumbnail::class.java, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Required fields are checked here as well, because this branch runs whenever
            // thumbnail is absent, whichever required keys arrived.
            localConstructor!!.newInstance(
                    id ?: throw
                            com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                    title,
                    subtitle,
                    metadata ?: throw
                            com.squareup.moshi.internal.Util.missingProperty("metadata", "metadata",
                            reader),
                    articleContent ?: throw
                            com.squareup.moshi.internal.Util.missingProperty("content", "content",
                            reader),
                    thumbnail,
                    mask0,
            null)
        }
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id goes through the non-null adapter, while title, subtitle and thumbnail may write
        // null, subject to the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("content")
        articleContentAdapter.toJson(writer, value_.content)
        writer.name("thumbnail")
        nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
