/*
 * Reads and writes IssueLead as a JSON object with a non-null boolean immersive and an optional
 * list of Entity. fromJson records in a bitmask which keys appeared. It builds the object directly
 * when both keys are present; otherwise it uses a defaults constructor looked up by reflection and
 * cached in constructorRef, so absent keys take the defaults declared on IssueLead.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IssueLeadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IssueLead>() {
  private val options: JsonReader.Options = JsonReader.Options.of("immersive", "entities")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "immersive")

  private val nullableListOfEntityAdapter: JsonAdapter<List<Entity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Entity::class.java), emptySet(),
      "entities")

  @Volatile
  private var constructorRef: Constructor<IssueLead>? = null

  override fun toString(): String = "GeneratedJsonAdapter(IssueLead)"

  override fun fromJson(reader: JsonReader): IssueLead {
    // The initial false is never used as a value: if the key is absent, bit 1 stays set and the
    // defaults constructor uses the declared default instead.
    var immersive: Boolean? = false
    var entities: List<Entity>? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for immersive is rejected, because the property is a non-null
          // Boolean.
          immersive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("immersive",
              "immersive", reader)
          mask = mask and (1.inv())
        }
        1 -> {
          entities = nullableListOfEntityAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both keys clears bits 1 and 2, giving -1 with 3 cleared, which is -4. With only
    // immersive read, the mask is -2, so bit 2 stays set and entities takes its default of null.
    return if (mask == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      IssueLead(
          immersive = immersive!!,
          entities = entities
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor so missing properties get their defaults.
      val localConstructor: Constructor<IssueLead> = this.constructorRef ?:
          IssueLead::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          immersive,
          entities,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: IssueLead?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("immersive")
    booleanAdapter.toJson(writer, value_.immersive)
    writer.name("entities")
    nullableListOfEntityAdapter.toJson(writer, value_.entities)
    writer.endObject()
  }
}
