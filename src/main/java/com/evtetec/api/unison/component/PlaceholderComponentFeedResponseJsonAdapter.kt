/*
 * Reads and writes PlaceholderComponentFeedResponse as a JSON object with one components key and
 * skips every other key. When components is present and non-null, the class's constructor is
 * called directly. When it is missing, a constructor that takes a default mask is found by
 * reflection and cached, so that the empty-list default applies.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceholderComponentFeedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceholderComponentFeedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("components")
  private val listOfComponentOfNullableAnyAdapter: JsonAdapter<kotlin.collections.List<Component<*>>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))),
      emptySet(), "components")

  @Volatile
  private var constructorRef: Constructor<PlaceholderComponentFeedResponse>? =
      null

  override fun toString(): String =
      StringBuilder(54).append("GeneratedJsonAdapter(PlaceholderComponentFeedResponse)").toString()

  override fun fromJson(reader: JsonReader): PlaceholderComponentFeedResponse {
    reader.beginObject()
    var components: List<Component<*>>? = null
    // Bit mask of parameters still left at their default values
    var i: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          components = listOfComponentOfNullableAnyAdapter.fromJson(reader)
          // An explicit null is an error instead of falling back to the empty-list default.
          if (components == null) {
            throw Util.unexpectedNull("components", "components", reader)
          }
          // Clearing bit 0 of -1 gives -2, meaning the only defaulted parameter was supplied.
          i = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (i == -2) {
      return PlaceholderComponentFeedResponse(components as List<Component<*>>)
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = PlaceholderComponentFeedResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Reached only when components was absent: the mask -1 and a null components make the
    // constructor substitute the default, so {} yields an empty list.
    return localConstructor!!.newInstance(components, i, null)
  }

  override fun toJson(writer: JsonWriter, value_: PlaceholderComponentFeedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    listOfComponentOfNullableAnyAdapter.toJson(writer, value_.components)
    writer.endObject()
  }
}
