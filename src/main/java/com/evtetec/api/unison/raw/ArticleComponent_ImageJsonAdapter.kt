/*
 * Converts ArticleComponent.Image to and from a JSON object with the keys mediaRatio, image and
 * type, where mediaRatio maps onto the aspectRatio property. fromJson reads the keys in any order
 * and uses mask0 to record whether type appeared. It then builds the object with either the plain
 * constructor or a cached constructor that takes a mask, which lets the class fill in its own
 * value for type. toJson writes all three keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ArticleComponent.Image].
 */
internal class ArticleComponent_ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleComponent.Image>() {
    /**
     * selectName returns a key's index in this list (mediaRatio 0, image 1, type 2) or -1, so the
     * when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaRatio", "image", "type")
    /**
     * One String adapter serves both aspectRatio and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "aspectRatio")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * Looked up on the first object that lacks type, then reused; volatile so other threads see it
     * once it is set.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Image>? = null
    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ArticleComponent.Image").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ArticleComponent.Image {
        var aspectRatio: String? = null
        var image: Image? = null
        var type: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> aspectRatio = nullableStringAdapter.fromJson(reader)
                1 -> image = nullableImageAdapter.fromJson(reader)
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Type is constructor parameter 2, so this clears bit 2 (0xfffffffb is ~4). It
                    // counts as supplied even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only if type was read. If the key was missing, mask0 stays -1, and the
        // set bit 2 tells the mask-taking constructor to use the class's default for type.
        if (mask0 == 0xfffffffb.toInt()) {
            return ArticleComponent.Image(
                    aspectRatio = aspectRatio,
                    image = image,
                    type = type)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ArticleComponent.Image::class.java.getDeclaredConstructor(String::class.java, Image::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    aspectRatio,
                    image,
                    type,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleComponent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaRatio")
        nullableStringAdapter.toJson(writer, value_.aspectRatio)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
