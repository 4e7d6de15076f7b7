/*
 * Converts a Video to and from a JSON object with Moshi, handing each property to a nested adapter
 * obtained from the Moshi instance at construction. fromJson walks the object's keys and matches
 * each against the options table by index. It stores the decoded value in a local and clears that
 * key's bit in a 21-bit presence mask. When every key was seen it calls the Video constructor
 * directly; otherwise it calls Kotlin's default-argument constructor through a cached reflected
 * Constructor, passing the mask so absent properties take their declared defaults. toJson writes
 * all 21 properties in the same order.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Video>() {
  /**
   * Key order fixes the indices selectName returns in fromJson, and index n maps to bit n of the
   * mask, so inserting or reordering a name means renumbering the when branches and their masks.
   * The key "duration" fills durationSeconds.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blackedOut", "colorPrimary",
      "description", "deviceRestrictions", "contentURLs", "dtcEvent", "duration", "headline", "id",
      "links", "liveStream", "minimumNetworkBucketForAutoplay", "note", "posterImage", "share",
      "supportsAutoplay", "thumbnail", "timeRestrictions", "tracking", "watchEvent", "cerebroId")

  /**
   * One adapter per value type is shared by every property of that type; this one decodes
   * blackedOut, dtcEvent, liveStream, supportsAutoplay and watchEvent. The boxed class lets it
   * yield null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "blackedOut")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colorPrimary")

  private val nullableDeviceRestrictionsAdapter: JsonAdapter<DeviceRestrictions?> = moshi.adapter(DeviceRestrictions::class.java,
      emptySet(), "deviceRestrictions")

  /**
   * Built from a parameterized List<String> type so Moshi resolves an adapter with String elements
   * rather than a raw List.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contentURLs")

  /**
   * Shared by durationSeconds and minimumNetworkBucketForAutoplay.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "durationSeconds")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java,
      emptySet(), "links")

  private val nullableShareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java,
      emptySet(), "share")

  private val nullableTimeRestrictionsAdapter: JsonAdapter<TimeRestrictions?> = moshi.adapter(TimeRestrictions::class.java,
      emptySet(), "timeRestrictions")

  private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java,
      emptySet(), "tracking")

  @Volatile
  private var constructorRef: Constructor<Video>? = null

  /**
   * Capacity 27 is the exact length of GeneratedJsonAdapter(Video): 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Video").append(')')
  }

  /**
   * Throws if the reader is not positioned at an object. A JSON null for a known key still clears
   * its bit, so an explicit null replaces the declared default while an absent key keeps it. A
   * repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): Video {
    var blackedOut: Boolean? = null
    var colorPrimary: String? = null
    var description: String? = null
    var deviceRestrictions: DeviceRestrictions? = null
    var contentURLs: List<String>? = null
    var dtcEvent: Boolean? = null
    var durationSeconds: Int? = null
    var headline: String? = null
    var id: Long? = null
    var links: Links? = null
    var liveStream: Boolean? = null
    var minimumNetworkBucketForAutoplay: Int? = null
    var note: String? = null
    var posterImage: String? = null
    var share: Share? = null
    var supportsAutoplay: Boolean? = null
    var thumbnail: String? = null
    var timeRestrictions: TimeRestrictions? = null
    var tracking: Tracking? = null
    var watchEvent: Boolean? = null
    var cerebroId: String? = null
    // All bits start set, meaning absent; only the low 21 bits are ever cleared, one per option
    // index.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, and that pair is skipped whole, nested
      // values included, so unknown keys never fail the parse.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          blackedOut = nullableBooleanAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0; each later branch n clears bit n, e.g. index 6 uses
          // 0xffffffbf, clearing bit 6 (value 64).
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          colorPrimary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          deviceRestrictions = nullableDeviceRestrictionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          contentURLs = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          dtcEvent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // Reads the JSON key "duration" into durationSeconds.
          durationSeconds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          headline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          links = nullableLinksAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          liveStream = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          minimumNetworkBucketForAutoplay = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          note = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          posterImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          share = nullableShareAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          supportsAutoplay = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          timeRestrictions = nullableTimeRestrictionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          tracking = nullableTrackingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          watchEvent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          cerebroId = nullableStringAdapter.fromJson(reader)
          // Index 20 clears bit 20 (0x00100000), the highest bit in use.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xffe00000 is the mask with bits 0 to 20 all cleared, meaning all 21 keys appeared, so no
    // defaults are needed and the regular constructor runs. If only cerebroId is missing, bit 20
    // stays set and the mask is 0xfff00000, which sends control to the else branch.
    if (mask0 == 0xffe00000.toInt()) {
      return Video(
        blackedOut = blackedOut,
        colorPrimary = colorPrimary,
        description = description,
        deviceRestrictions = deviceRestrictions,
        contentURLs = contentURLs,
        dtcEvent = dtcEvent,
        durationSeconds = durationSeconds,
        headline = headline,
        id = id,
        links = links,
        liveStream = liveStream,
        minimumNetworkBucketForAutoplay = minimumNetworkBucketForAutoplay,
        note = note,
        posterImage = posterImage,
        share = share,
        supportsAutoplay = supportsAutoplay,
        thumbnail = thumbnail,
        timeRestrictions = timeRestrictions,
        tracking = tracking,
        watchEvent = watchEvent,
        cerebroId = cerebroId
      )
    } else {
      // The looked-up signature is the 21 property types followed by an int mask and the marker
      // type, matching Kotlin's constructor for default arguments. Set bits tell that constructor
      // which parameters to replace with their defaults. After the first lookup the cached
      // reference is reused.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: Video::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java,
          String::class.java, DeviceRestrictions::class.java, List::class.java,
          Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, Links::class.java, Boolean::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, Share::class.java,
          Boolean::class.javaObjectType, String::class.java, TimeRestrictions::class.java,
          Tracking::class.java, Boolean::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments must follow the declared order exactly. The mask goes right after cerebroId, and
      // the trailing null fills the marker slot.
      return localConstructor.newInstance(
          blackedOut,
          colorPrimary,
          description,
          deviceRestrictions,
          contentURLs,
          dtcEvent,
          durationSeconds,
          headline,
          id,
          links,
          liveStream,
          minimumNetworkBucketForAutoplay,
          note,
          posterImage,
          share,
          supportsAutoplay,
          thumbnail,
          timeRestrictions,
          tracking,
          watchEvent,
          cerebroId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property even when its value is null. Whether a name paired with null survives
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Video?) {
    // A null Video is rejected instead of being written as JSON null, so callers that need null
    // output must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blackedOut")
    nullableBooleanAdapter.toJson(writer, value.blackedOut)
    writer.name("colorPrimary")
    nullableStringAdapter.toJson(writer, value.colorPrimary)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("deviceRestrictions")
    nullableDeviceRestrictionsAdapter.toJson(writer, value.deviceRestrictions)
    writer.name("contentURLs")
    nullableListOfStringAdapter.toJson(writer, value.contentURLs)
    writer.name("dtcEvent")
    nullableBooleanAdapter.toJson(writer, value.dtcEvent)
    // durationSeconds goes out under "duration", mirroring index 6 in fromJson, so the value
    // round-trips.
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.durationSeconds)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value.headline)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("links")
    nullableLinksAdapter.toJson(writer, value.links)
    writer.name("liveStream")
    nullableBooleanAdapter.toJson(writer, value.liveStream)
    writer.name("minimumNetworkBucketForAutoplay")
    nullableIntAdapter.toJson(writer, value.minimumNetworkBucketForAutoplay)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value.note)
    writer.name("posterImage")
    nullableStringAdapter.toJson(writer, value.posterImage)
    writer.name("share")
    nullableShareAdapter.toJson(writer, value.share)
    writer.name("supportsAutoplay")
    nullableBooleanAdapter.toJson(writer, value.supportsAutoplay)
    writer.name("thumbnail")
    nullableStringAdapter.toJson(writer, value.thumbnail)
    writer.name("timeRestrictions")
    nullableTimeRestrictionsAdapter.toJson(writer, value.timeRestrictions)
    writer.name("tracking")
    nullableTrackingAdapter.toJson(writer, value.tracking)
    writer.name("watchEvent")
    nullableBooleanAdapter.toJson(writer, value.watchEvent)
    writer.name("cerebroId")
    nullableStringAdapter.toJson(writer, value.cerebroId)
    writer.endObject()
  }
}
