/*
 * Converts between a JSON object and Styling, reading "start", "length" and "style" in any order.
 * Every Styling parameter has a default, so fromJson records in a bit mask which keys it saw. It
 * calls the plain constructor only when all three keys appeared. Otherwise it uses the constructor
 * Kotlin provides for default arguments, which is found by reflection and then cached. toJson
 * writes the three fields in fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class StylingJsonAdapter(moshi: Moshi) : JsonAdapter<Styling>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "style")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "start")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "style")

  @Volatile
  private var constructorRef: Constructor<Styling>? = null

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Styling").append(')') }

  public override fun fromJson(reader: JsonReader): Styling {
    var start: Int? = null
    var length: Int? = null
    var style: String? = null
    // All bits start set, and each key read clears its own bit: start is bit 0, length is bit 1
    // and style is bit 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          start = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          length = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          style = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. Example: with only "style" present the mask is
    // 0xfffffffb, so bits 0 and 1 stay set and the path below gives start and length their
    // defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Styling(
          start = start,
          length = length,
          style = style
      )
    }
    val localConstructor: Constructor<Styling> = this.constructorRef ?:
        Styling::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the default-argument constructor which parameters to replace with their
    // defaults, and the final null fills the marker parameter.
    return localConstructor.newInstance(
        start,
        length,
        style,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Styling?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableIntAdapter.toJson(writer, value.start)
    writer.name("length")
    nullableIntAdapter.toJson(writer, value.length)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value.style)
    writer.endObject()
  }
}
