/*
 * Converts JSON objects to Venue values and back with Moshi, reading and writing the location and
 * name keys through one shared nullable string adapter. fromJson clears a mask bit for each key it
 * sees. It builds Venue directly when both keys appeared, and otherwise uses the cached reflective
 * defaults constructor so missing keys take their declared defaults.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VenueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Venue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<Venue>? = null

  /**
   * The capacity of 27 matches the length of GeneratedJsonAdapter(Venue).
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Venue").append(')') }

  override fun fromJson(reader: JsonReader): Venue? {
    var location: String? = null
    var name: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 and 1 belong to location and name, so with both present mask0 is 0xfffffffc. With
    // only name present, bit 0 stays set, mask0 is 0xfffffffd, and location gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Venue(
        location = location,
        name = name
      )
    }
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // Two String parameters for the properties, then the int mask and the marker, for which
      // newInstance receives null.
      localConstructor = Venue::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        location,
        name,
        mask0,
        null)
  }

  /**
   * Throws on a null Venue; both names are always handed to the writer, with null values left to
   * its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Venue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
