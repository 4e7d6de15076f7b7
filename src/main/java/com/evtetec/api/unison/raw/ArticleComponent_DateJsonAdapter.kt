/*
 * Converts JSON objects with the keys value, semantics, showReadTime and type to and from
 * ArticleComponent.Date. fromJson reads the keys in any order into locals and records in a bit
 * mask whether type was seen. It then builds the object with either the primary constructor or a
 * defaults constructor that is found by reflection and cached in constructorRef. toJson writes all
 * four keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_DateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleComponent.Date>() {
  /**
   * The order here fixes the indexes selectName returns: 0 value, 1 semantics, 2 showReadTime, 3
   * type. Reordering would misroute the when branches and the mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "semantics",
      "showReadTime", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "value")

  /**
   * Boolean::class.javaObjectType requests the boxed Boolean adapter, so a JSON null decodes to
   * null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showReadTime")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Date>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Date").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Date? {
    var value_: String? = null
    var semantics: String? = null
    var showReadTime: Boolean? = null
    var type: String? = null
    // Starts at -1, with all bits set. A cleared bit marks a defaulted parameter that was read,
    // and only bit 3, for type, is ever cleared here.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          semantics = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          showReadTime = nullableBooleanAdapter.fromJson(reader)
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          // 0xfffffff7 clears bit 3 (value 8), the fourth parameter. This happens even when the
          // JSON value is null, so an explicit null replaces the default.
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With type read, -1 and 0xfffffff7 gives 0xfffffff7, so the primary constructor runs. With
    // type absent the mask stays -1 and bit 3 stays set, so the defaults constructor supplies
    // type's default.
    if (mask == 0xfffffff7.toInt()) {
      // The defaulted parameter was read, so the primary constructor can be called directly.
      return ArticleComponent.Date(
          value = value_,
          semantics = semantics,
          showReadTime = showReadTime,
          type = type)
    } else {
      // A defaulted parameter is missing, use the constructor which fills in defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleComponent.Date> = this.constructorRef ?:
          ArticleComponent.Date::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          value_,
          semantics,
          showReadTime,
          type,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Date?) {
    // A null Date throws instead of writing JSON null. Null fields are still passed to their
    // adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("semantics")
    nullableStringAdapter.toJson(writer, value_.semantics)
    writer.name("showReadTime")
    nullableBooleanAdapter.toJson(writer, value_.showReadTime)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
