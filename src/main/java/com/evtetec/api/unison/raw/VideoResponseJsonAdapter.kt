/*
 * Converts VideoResponse objects to and from JSON with Moshi. The video goes through a Video
 * adapter and authorization through a nullable ContentAuthorization adapter. Because authorization
 * has a default value, fromJson uses a bitmask to record whether that name appeared. It then calls
 * the plain constructor or, by reflection, the Kotlin default-argument constructor, which it
 * caches in constructorRef.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("video", "authorization")

    private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(),
            "video")

    private val nullableContentAuthorizationAdapter: JsonAdapter<ContentAuthorization?> =
            moshi.adapter(ContentAuthorization::class.java, emptySet(), "authorization")

    /**
     * Volatile so that a constructor looked up on one thread is visible to others. Threads that
     * race may each look it up, and they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VideoResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VideoResponse").append(')') }

    override fun fromJson(reader: JsonReader): VideoResponse {
        var video: Video? = null
        var authorization: ContentAuthorization? = null
        // Starts with all bits set. Bit 1 (value 2) stands for authorization, and a set bit tells
        // the default-argument constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video",
                        "video", reader)

                1 -> {
                    authorization = nullableContentAuthorizationAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, and this happens even when the JSON value
                    // is null.
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means authorization appeared. For example,
        // {"video":{...},"authorization":null} takes this branch with authorization null, while
        // {"video":{...}} keeps -1 and goes to the else branch.
        if (mask0 == -3) {
            return VideoResponse(
                    video = video ?: throw Util.missingProperty("video", "video", reader),
                    authorization = authorization)
        } else {
            val localConstructor = constructorRef ?:
            VideoResponse::class.java.getDeclaredConstructor(Video::class.java,
                    ContentAuthorization::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 (still -1) makes Kotlin
            // apply authorization's default.
            return localConstructor.newInstance(
                    video ?: throw Util.missingProperty("video", "video", reader),
                    authorization,
                    mask0,
                    null)        }
    }

    override fun toJson(writer: JsonWriter, value_: VideoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        videoAdapter.toJson(writer, value_.video)
        writer.name("authorization")
        nullableContentAuthorizationAdapter.toJson(writer, value_.authorization)
        writer.endObject()
    }
}
