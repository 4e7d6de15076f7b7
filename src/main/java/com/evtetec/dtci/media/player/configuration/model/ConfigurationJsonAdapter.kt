/*
 * Converts Configuration to and from a JSON object keyed webServices and features, handing each
 * map to an adapter obtained from the given Moshi. fromJson records which keys arrived in a
 * bitmask, and when one is absent it builds the object through Kotlin's default-argument
 * constructor so the missing map becomes empty. toJson always writes both keys.
 */
package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Configuration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("webServices",
      "features")

  private val mapOfStringWebServiceAdapter: JsonAdapter<Map<String, WebService>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      WebService::class.java), emptySet(), "webServices")

  private val mapOfStringFeatureAdapter: JsonAdapter<Map<String, Feature>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Feature::class.java), emptySet(), "features")

  @Volatile
  private var constructorRef: Constructor<Configuration>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Configuration)"

  override fun fromJson(reader: JsonReader): Configuration? {
    var webServices: Map<String, WebService>? = null
    var features: Map<String, Feature>? = null
    // Each set bit marks a parameter that still needs its default: bit 0 is webServices, bit 1 is
    // features, and reading a key clears its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the empty default.
          webServices = mapOfStringWebServiceAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("webServices", "webServices", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          features = mapOfStringFeatureAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("features", "features", reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both keys were read; with only webServices present, mask is
    // 0xfffffffe and the else branch runs instead.
    if (mask == 0xfffffffc.toInt()) {
      return Configuration(
          webServices = webServices as Map<String, WebService>,
          features = features as Map<String, Feature>
      )
    } else {
      // The constructor lookup is cached after its first use, and the mask passed to it picks
      // which parameters take their defaults.
      val localConstructor: Constructor<Configuration> = this.constructorRef ?:
          Configuration::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          webServices,
          features,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Configuration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webServices")
    mapOfStringWebServiceAdapter.toJson(writer, value_.webServices)
    writer.name("features")
    mapOfStringFeatureAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
