/*
 * Reads and writes Media objects as JSON through Moshi, handing each field to an adapter built
 * once in the constructor from the shared Moshi instance. fromJson walks the object's keys,
 * matches each against a fixed option list by index, stores the value in a local and clears one
 * bit of a mask for every key seen. When all 13 keys appeared, Media is built directly. Otherwise
 * the mask goes to Media's default-arguments constructor, which is found by reflection and cached
 * in constructorRef, so absent keys take their declared defaults. toJson writes all 13 names in
 * the same order as the option list.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Media>() {
  /**
   * Order matters: selectName returns the position in this list, and fromJson's branches 0 to 12
   * and mask bits 0 to 12 follow it, so inserting a name shifts every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "source", "description", "duration", "language", "type", "entityType", "streamType",
      "tracking", "authenticationTypes", "images", "textTracks")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableMediaSourceAdapter: JsonAdapter<MediaSource?> =
      moshi.adapter(MediaSource::class.java, emptySet(), "source")

  /**
   * Int adapter for a non-null Int, so fromJson below checks for a JSON null on duration itself.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

  private val mapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String, Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
      "tracking")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "authenticationTypes")

  private val listOfMediaImageAdapter: JsonAdapter<List<MediaImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaImage::class.java),
      emptySet(), "images")

  private val listOfTextTrackAdapter: JsonAdapter<List<TextTrack>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TextTrack::class.java),
      emptySet(), "textTracks")

  /**
   * Reflective constructor, cached after its first lookup and volatile so a lookup done on one
   * thread is seen by others. Two threads may both do the lookup, and the later write replaces the
   * value with an equal one.
   */
  @Volatile
  private var constructorRef: Constructor<Media>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Media").append(')')
    }

  override fun fromJson(reader: JsonReader): Media? {
    var id: String? = null
    var title: String? = null
    var source: MediaSource? = null
    var description: String? = null
    // Starts at 0, but when the key is absent its mask bit stays set, so the constructor's
    // declared default for duration applies and this 0 is ignored.
    var duration: Int? = 0
    var language: String? = null
    var type: String? = null
    var entityType: String? = null
    var streamType: String? = null
    var tracking: Map<String, Map<String, Any>>? = null
    var authenticationTypes: List<String>? = null
    var images: List<MediaImage>? = null
    var textTracks: List<TextTrack>? = null
    // All bits start set, and bit n is cleared when option n is read, even if its value is null. A
    // repeated key overwrites the earlier value and leaves the bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          source = nullableMediaSourceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // A JSON null here throws a JsonDataException naming the field and reader path instead
          // of falling back to a default; only an absent key gets the default.
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
              reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          entityType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          streamType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          // This field and the three list fields below follow the same rule as duration: an
          // explicit null fails, and an absent key takes the default.
          tracking = mapOfStringMapOfStringAnyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tracking", "tracking", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          authenticationTypes = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("authenticationTypes", "authenticationTypes", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          images = listOfMediaImageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("images", "images", reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          textTracks = listOfTextTrackAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("textTracks", "textTracks", reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has only bits 0 to 12 clear, so equality holds only when all 13 keys were read.
    // Then the !! below cannot fail, because each non-null field was checked as it was read.
    // Example: JSON with just id and title leaves mask0 at 0xfffffffc, which fails this test and
    // takes the reflective path.
    return if (mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Media(
          id = id,
          title = title,
          source = source,
          description = description,
          duration = duration!!,
          language = language,
          type = type,
          entityType = entityType,
          streamType = streamType,
          tracking = tracking!!,
          authenticationTypes = authenticationTypes!!,
          images = images!!,
          textTracks = textTracks!!
      )
    } else {
      // The parameter list mirrors Media's constructor parameters, followed by the int mask and
      // the marker type that Kotlin adds for default arguments. Any change to Media's parameters
      // must change this list as well, or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
          Media::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          MediaSource::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Map::class.java, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter. Parameters whose mask bit is set receive
      // their declared defaults, so the null or 0 locals passed in for them are ignored.
      localConstructor.newInstance(
          id,
          title,
          source,
          description,
          duration,
          language,
          type,
          entityType,
          streamType,
          tracking,
          authenticationTypes,
          images,
          textTracks,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Media?) {
    // Null values are refused here; a caller that needs a null Media written must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the order of the options list. Null-valued fields are either
    // dropped or written as null, depending on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("source")
    nullableMediaSourceAdapter.toJson(writer, value_.source)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("entityType")
    nullableStringAdapter.toJson(writer, value_.entityType)
    writer.name("streamType")
    nullableStringAdapter.toJson(writer, value_.streamType)
    writer.name("tracking")
    mapOfStringMapOfStringAnyAdapter.toJson(writer, value_.tracking)
    writer.name("authenticationTypes")
    listOfStringAdapter.toJson(writer, value_.authenticationTypes)
    writer.name("images")
    listOfMediaImageAdapter.toJson(writer, value_.images)
    writer.name("textTracks")
    listOfTextTrackAdapter.toJson(writer, value_.textTracks)
    writer.endObject()
  }
}
