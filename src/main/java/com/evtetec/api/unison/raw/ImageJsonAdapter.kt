/*
 * Converts Image objects to and from JSON objects with the keys url, imageTokenRequired,
 * placeholder and crops, passing each value to an adapter obtained from the supplied Moshi. While
 * reading, it records in a bitmask which keys appeared. If all four were seen it calls the
 * ordinary constructor; otherwise it calls a defaults constructor that is looked up by reflection
 * and cached in constructorRef. Writing always emits all four keys in that order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson: 0 is url, 1 is
   * imageTokenRequired, 2 is placeholder and 3 is crops.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "imageTokenRequired",
      "placeholder", "crops")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "imageTokenRequired")

  private val listOfCropAdapter: JsonAdapter<List<Crop>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Crop::class.java), emptySet(), "crops")

  /**
   * It is looked up on the first object read with keys missing and reused after that; two threads
   * may both look it up, and either stored result serves later calls.
   */
  @Volatile
  private var constructorRef: Constructor<Image>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Image)"

  override fun fromJson(reader: JsonReader): Image {
    var url: String? = null
    var imageTokenRequired: Boolean? = null
    var placeholder: String? = null
    var crops: List<Crop>? = null
    // The mask starts with every bit set, and each key read clears its own bit (1, 2, 4 or 8), so
    // after all four keys it is -1 with 15 cleared, which is -16.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          imageTokenRequired = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          placeholder = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          // An explicit JSON null for crops fails here, while an absent crops key leaves crops
          // null and bit 8 set for the defaults constructor.
          crops = listOfCropAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crops", "crops",
              reader)
          mask = mask and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      Image(
          url = url,
          imageTokenRequired = imageTokenRequired,
          placeholder = placeholder,
          crops = crops!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor so missing properties get their defaults.
      val localConstructor: Constructor<Image> = this.constructorRef ?:
          Image::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask choose which arguments get their defaults; for example, with only url and
      // crops read, mask is -1 with 1 and 8 cleared, which is -10, so imageTokenRequired and
      // placeholder take their defaults.
      localConstructor.newInstance(
          url,
          imageTokenRequired,
          placeholder,
          crops,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("imageTokenRequired")
    nullableBooleanAdapter.toJson(writer, value_.imageTokenRequired)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("crops")
    listOfCropAdapter.toJson(writer, value_.crops)
    writer.endObject()
  }
}
