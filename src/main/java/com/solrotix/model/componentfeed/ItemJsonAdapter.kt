/*
 * Converts between JSON objects and Item values for Moshi, using one delegate adapter per property
 * type, each obtained from the Moshi instance when the adapter is built. Reading matches each name
 * against a fixed options table, stores the value in a local and clears that property's bit in a
 * mask. Afterwards a fully present object goes through Item's normal constructor, while any gap
 * goes through a cached reflective constructor that fills in defaults. Writing emits all twenty
 * properties in table order.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Item>() {
  /**
   * The position of each name here is both its branch number in fromJson and the bit it clears in
   * mask0. Reordering, adding or removing a name must therefore be mirrored in those branches, in
   * the constructor lookup and in the 0xfff00000 check.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cellStyle",
      "cellType", "isPremium", "event", "article", "video", "parentDate", "parentId",
      "parentType", "publishedDate", "type", "autoPlaySettings", "nextVideoURL", "tracking",
      "articlePosition", "nowId", "videoId", "adTag", "items")

  /**
   * Delegate adapters are resolved once per adapter instance. The single string adapter serves all
   * eleven string properties, even though it is requested under the name cellStyle.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cellStyle")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPremium")

  private val nullableEventAdapter: JsonAdapter<Event?> = moshi.adapter(Event::class.java,
      emptySet(), "event")

  private val nullableArticleAdapter: JsonAdapter<Article?> = moshi.adapter(Article::class.java,
      emptySet(), "article")

  private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java,
      emptySet(), "video")

  private val nullableListOfAutoPlaySettingsAdapter:
      JsonAdapter<List<AutoPlaySettings>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AutoPlaySettings::class.java), emptySet(), "autoPlaySettings")

  private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java,
      emptySet(), "tracking")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "articlePosition")

  /**
   * This element adapter handles nested items, so an item's children are parsed by the Item
   * adapter again, recursively.
   */
  private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Item::class.java), emptySet(), "items")

  /**
   * Caches the defaults constructor after its first lookup. It is volatile so that one thread's
   * lookup becomes visible to the others; a race only repeats the lookup of the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Item>? = null

  /**
   * The capacity of 26 is the exact length of GeneratedJsonAdapter(Item): 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Item").append(')') }

  /**
   * Returns an Item or throws; it never returns null. Input that is not an object, including a
   * JSON null, fails at beginObject.
   */
  override fun fromJson(reader: JsonReader): Item? {
    reader.beginObject()
    // Each bit still set marks a property that was absent and should take its default.
    var mask0 = -1
    // Every local starts as null, so an absent name and an explicit JSON null look the same here;
    // only the mask tells them apart.
    var id: Long? = null
    var cellStyle: String? = null
    var cellType: String? = null
    var isPremium: Boolean? = null
    var event: Event? = null
    var article: Article? = null
    var video: Video? = null
    var parentDate: String? = null
    var parentId: String? = null
    var parentType: String? = null
    var publishedDate: String? = null
    var type: String? = null
    var autoPlaySettings: List<AutoPlaySettings>? = null
    var nextVideoURL: String? = null
    var tracking: Tracking? = null
    var articlePosition: Int? = null
    var nowId: String? = null
    var videoId: String? = null
    var adTag: String? = null
    var items: List<Item>? = null
    while (reader.hasNext()) {
      // selectName yields the name's index in options, or -1 when the name is not in the table. A
      // repeated name simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so null replaces Item's default instead of
          // falling back to it.
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          cellStyle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          cellType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          isPremium = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          event = nullableEventAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          article = nullableArticleAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          video = nullableVideoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          parentDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          parentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          parentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          publishedDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          autoPlaySettings = nullableListOfAutoPlaySettingsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          nextVideoURL = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          tracking = nullableTrackingAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          articlePosition = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          nowId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          videoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          adTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          items = nullableListOfItemAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped to keep the reader aligned on the next entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 begins with all 32 bits set, and the twenty names clear bits 0 to 19, so only the
    // upper twelve bits remain when every property appeared. For example, an object holding only
    // id and type clears bits 0 and 11, leaving 0xfffff7fe, which takes the defaults path below.
    if (mask0 == 0xfff00000.toInt()) {
      // All properties were present, so no defaults are needed.
      return Item(
          id = id,
          cellStyle = cellStyle,
          cellType = cellType,
          isPremium = isPremium,
          event = event,
          article = article,
          video = video,
          parentDate = parentDate,
          parentId = parentId,
          parentType = parentType,
          publishedDate = publishedDate,
          type = type,
          autoPlaySettings = autoPlaySettings,
          nextVideoURL = nextVideoURL,
          tracking = tracking,
          articlePosition = articlePosition,
          nowId = nowId,
          videoId = videoId,
          adTag = adTag,
          items = items
      )
    }
    // Use the synthetic defaults constructor so absent properties get their default values.
    val localConstructor: Constructor<Item> = this.constructorRef
        ?: Item::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Event::class.java, Article::class.java,
            Video::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, List::class.java, String::class.java,
            Tracking::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The twenty property values are followed by mask0, whose set bits mark which arguments the
    // constructor replaces with defaults, and a null for the marker parameter. The lookup's
    // parameter types must match this order exactly, so any change to Item's properties must be
    // mirrored there or getDeclaredConstructor throws.
    return localConstructor.newInstance(
        id,
        cellStyle,
        cellType,
        isPremium,
        event,
        article,
        video,
        parentDate,
        parentId,
        parentType,
        publishedDate,
        type,
        autoPlaySettings,
        nextVideoURL,
        tracking,
        articlePosition,
        nowId,
        videoId,
        adTag,
        items,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Item?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null ones. Whether a null pair actually reaches the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("cellStyle")
    nullableStringAdapter.toJson(writer, value.cellStyle)
    writer.name("cellType")
    nullableStringAdapter.toJson(writer, value.cellType)
    writer.name("isPremium")
    nullableBooleanAdapter.toJson(writer, value.isPremium)
    writer.name("event")
    nullableEventAdapter.toJson(writer, value.event)
    writer.name("article")
    nullableArticleAdapter.toJson(writer, value.article)
    writer.name("video")
    nullableVideoAdapter.toJson(writer, value.video)
    writer.name("parentDate")
    nullableStringAdapter.toJson(writer, value.parentDate)
    writer.name("parentId")
    nullableStringAdapter.toJson(writer, value.parentId)
    writer.name("parentType")
    nullableStringAdapter.toJson(writer, value.parentType)
    writer.name("publishedDate")
    nullableStringAdapter.toJson(writer, value.publishedDate)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("autoPlaySettings")
    nullableListOfAutoPlaySettingsAdapter.toJson(writer, value.autoPlaySettings)
    writer.name("nextVideoURL")
    nullableStringAdapter.toJson(writer, value.nextVideoURL)
    writer.name("tracking")
    nullableTrackingAdapter.toJson(writer, value.tracking)
    writer.name("articlePosition")
    nullableIntAdapter.toJson(writer, value.articlePosition)
    writer.name("nowId")
    nullableStringAdapter.toJson(writer, value.nowId)
    writer.name("videoId")
    nullableStringAdapter.toJson(writer, value.videoId)
    writer.name("adTag")
    nullableStringAdapter.toJson(writer, value.adTag)
    writer.name("items")
    nullableListOfItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
