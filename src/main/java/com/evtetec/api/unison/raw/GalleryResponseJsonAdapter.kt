/*
 * Reads and writes GalleryResponse JSON with Moshi, handing gallery, associated and authorization
 * to their own adapters. fromJson records in a bit mask whether the authorization key appeared. If
 * it did, the public constructor is called directly. Otherwise a synthetic constructor found by
 * reflection is invoked with the mask, so authorization takes the class's default of null. That
 * constructor is looked up once and cached in constructorRef.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see GalleryResponse
 */
public class GalleryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gallery", "associated",
      "authorization")

  private val galleryContentAdapter: JsonAdapter<GalleryContent> =
      moshi.adapter(GalleryContent::class.java, emptySet(), "gallery")

  private val associatedAdapter: JsonAdapter<Associated> = moshi.adapter(Associated::class.java,
      emptySet(), "associated")

  private val nullableContentAuthorizationAdapter: JsonAdapter<ContentAuthorization?> =
      moshi.adapter(ContentAuthorization::class.java, emptySet(), "authorization")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; concurrent first calls
   * may each look it up, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<GalleryResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GalleryResponse").append(')') }

  override fun fromJson(reader: JsonReader): GalleryResponse {
    var gallery: GalleryContent? = null
    var associated: Associated? = null
    var authorization: ContentAuthorization? = null
    // All bits start set, and bit 2 (value 4) stands for authorization, the third constructor
    // parameter. A set bit tells the synthetic constructor to use that parameter's default.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gallery = galleryContentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gallery", "gallery", reader)
        1 -> associated = associatedAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("associated", "associated", reader)
        2 -> {
          authorization = nullableContentAuthorizationAdapter.fromJson(reader)
          // Clearing bit 2 marks authorization as given even when its JSON value is null, so an
          // explicit null is kept as passed. For example, -1 and 0xfffffffb gives 0xfffffffb.
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when the authorization key was read.
    return if (mask == 0xfffffffb.toInt()) {
      GalleryResponse(
          gallery = gallery ?: throw Util.missingProperty("gallery", "gallery", reader),
          associated = associated ?: throw Util.missingProperty("associated", "associated",
              reader),
          authorization = authorization
      )
    } else {
      val localConstructor: Constructor<GalleryResponse> = this.constructorRef ?:
          GalleryResponse::class.java.getDeclaredConstructor(GalleryContent::class.java,
          Associated::class.java, ContentAuthorization::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter; a missing gallery or
      // associated still throws before the call.
      localConstructor.newInstance(
          gallery ?: throw Util.missingProperty("gallery", "gallery", reader),
          associated ?: throw Util.missingProperty("associated", "associated", reader),
          authorization,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GalleryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gallery")
    galleryContentAdapter.toJson(writer, value.gallery)
    writer.name("associated")
    associatedAdapter.toJson(writer, value.associated)
    writer.name("authorization")
    nullableContentAuthorizationAdapter.toJson(writer, value.authorization)
    writer.endObject()
  }
}
