/*
 * Converts Feature to and from a JSON object with the keys enabled, endpoint, interval and
 * duration. fromJson clears one mask bit per key it reads, uses the plain constructor only when
 * all four arrived, and otherwise lets the default-argument constructor fill in the missing ones.
 * Unknown keys are skipped, and explicit nulls are rejected for every field except endpoint.
 */
package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Feature>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
      "endpoint",
      "interval",
      "duration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "endpoint")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "interval")

  @Volatile
  private var constructorRef: Constructor<Feature>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Feature)"

  override fun fromJson(reader: JsonReader): Feature? {
    // These starting values reach the constructor only when their key is absent, and in that case
    // the mask bit is still set, so the declared defaults apply instead.
    var enabled: Boolean? = false
    var endpoint: String? = null
    var interval: Int? = 0
    var duration: Int? = 0
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // A JSON null is accepted here and still clears bit 1, so an explicit null endpoint is
          // kept as null.
          endpoint = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          interval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval",
              "interval", reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask = mask and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits are cleared only when every key was present; for example, {"enabled":true}
    // leaves mask 0xfffffffe, so endpoint becomes null and interval and duration become 0.
    if (mask == 0xfffffff0.toInt()) {
      return Feature(
          enabled = enabled!!,
          endpoint = endpoint,
          interval = interval!!,
          duration = duration!!
      )
    } else {
      // The lookup is cached after first use; the primitive types must match the declared
      // parameters exactly, followed by the mask and the marker.
      val localConstructor: Constructor<Feature> = this.constructorRef ?:
          Feature::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          enabled,
          endpoint,
          interval,
          duration,
          mask,
          null)
    }
  }

  /**
   * Writes every field on each call, including endpoint when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: Feature?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("endpoint")
    nullableStringAdapter.toJson(writer, value_.endpoint)
    writer.name("interval")
    intAdapter.toJson(writer, value_.interval)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
