/*
 * Converts Attributes to and from JSON objects with nine keys, one per constructor parameter.
 * fromJson collects values into locals and tracks in mask0 whether flags, the only parameter with
 * a default, was present. If flags was present it calls the normal constructor. If not, it calls
 * the Kotlin defaults constructor through reflection, which fills flags with an empty list. That
 * constructor is looked up once and cached in constructorRef. toJson writes all nine keys in the
 * same order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
  /**
   * The index order (decoration 0 through flags 8) must match both the when branches and bit 8
   * used in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("decoration", "layout",
      "visibility", "aspectRatio", "mediaAspectRatio", "orientation", "contentType", "itemWidth",
      "flags")

  /**
   * This one adapter is shared by all seven String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "decoration")

  private val nullableItemWidthAdapter: JsonAdapter<ItemWidth?> =
      moshi.adapter(ItemWidth::class.java, emptySet(), "itemWidth")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "flags")

  /**
   * The defaults constructor is looked up on first need. Volatile makes a stored reference visible
   * to other threads; concurrent first calls may each look it up, with the same result.
   */
  @Volatile
  private var constructorRef: Constructor<Attributes>? = null

  /**
   * The capacity of 32 equals the length of "GeneratedJsonAdapter(Attributes)": 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Attributes").append(')')
  }

  override fun fromJson(reader: JsonReader): Attributes {
    // A set bit marks a parameter still awaiting its default. Starting at -1 sets all bits; only
    // bit 8, for flags, matters, because flags is the only parameter with a default.
    var mask0 = -1
    var decoration: String? = null
    var layout: String? = null
    var visibility: String? = null
    var aspectRatio: String? = null
    var mediaAspectRatio: String? = null
    var orientation: String? = null
    var contentType: String? = null
    var itemWidth: ItemWidth? = null
    var flags: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> decoration = nullableStringAdapter.fromJson(reader)
        1 -> layout = nullableStringAdapter.fromJson(reader)
        2 -> visibility = nullableStringAdapter.fromJson(reader)
        3 -> aspectRatio = nullableStringAdapter.fromJson(reader)
        4 -> mediaAspectRatio = nullableStringAdapter.fromJson(reader)
        5 -> orientation = nullableStringAdapter.fromJson(reader)
        6 -> contentType = nullableStringAdapter.fromJson(reader)
        7 -> itemWidth = nullableItemWidthAdapter.fromJson(reader)
        8 -> {
          flags = listOfStringAdapter.fromJson(reader)
          // An explicit JSON null for flags fails with a data exception, because flags is
          // non-null. An absent flags key is allowed and falls back to the default.
          if (flags == null) {
            throw Util.unexpectedNull("flags", "flags", reader)
          }
          // Clears bit 8 to record that flags was read. For example, -1 becomes 0xfffffeff.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds exactly when the flags key was read. For example, {"layout":"grid"}
    // leaves mask0 at -1 and takes the reflective path. That path yields an empty flags list and
    // all six derived booleans false.
    if (mask0 == 0xfffffeff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Attributes(
          decoration = decoration,
          layout = layout,
          visibility = visibility,
          aspectRatio = aspectRatio,
          mediaAspectRatio = mediaAspectRatio,
          orientation = orientation,
          contentType = contentType,
          itemWidth = itemWidth,
          flags = flags!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      val localConstructor: Constructor<Attributes> = this.constructorRef ?:
          Attributes::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, ItemWidth::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter types passed to getDeclaredConstructor. mask0
      // tells the constructor which defaults to apply, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          decoration,
          layout,
          visibility,
          aspectRatio,
          mediaAspectRatio,
          orientation,
          contentType,
          itemWidth,
          flags,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key, including nullable ones, and always writes flags as a list.
   */
  override fun toJson(writer: JsonWriter, value_: Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("decoration")
    nullableStringAdapter.toJson(writer, value_.decoration)
    writer.name("layout")
    nullableStringAdapter.toJson(writer, value_.layout)
    writer.name("visibility")
    nullableStringAdapter.toJson(writer, value_.visibility)
    writer.name("aspectRatio")
    nullableStringAdapter.toJson(writer, value_.aspectRatio)
    writer.name("mediaAspectRatio")
    nullableStringAdapter.toJson(writer, value_.mediaAspectRatio)
    writer.name("orientation")
    nullableStringAdapter.toJson(writer, value_.orientation)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("itemWidth")
    nullableItemWidthAdapter.toJson(writer, value_.itemWidth)
    writer.name("flags")
    listOfStringAdapter.toJson(writer, value_.flags)
    writer.endObject()
  }
}
