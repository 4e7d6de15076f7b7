/*
 * Converts ArticleComponent.Group to and from JSON using the keys grouping, title, components and
 * type. title holds a nested GroupTitle object and components a list of ArticleComponent values.
 * Nested values go through adapters obtained from the same Moshi instance, so each list element is
 * decoded by whatever adapter that Moshi holds for ArticleComponent. fromJson tracks only type in
 * its mask and chooses between the primary constructor and a cached defaults constructor. toJson
 * writes the four keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_GroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleComponent.Group>() {
  /**
   * The JSON key title feeds the groupTitle property. type sits at index 3, which matches the mask
   * bit cleared below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("grouping", "title", "components",
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "grouping")

  private val nullableGroupTitleAdapter: JsonAdapter<ArticleComponent.Group.GroupTitle?> =
      moshi.adapter(ArticleComponent.Group.GroupTitle::class.java, emptySet(), "groupTitle")

  /**
   * Types.newParameterizedType builds the List<ArticleComponent> type, so Moshi can resolve an
   * element adapter despite type erasure.
   */
  private val nullableListOfArticleComponentAdapter:
      JsonAdapter<List<ArticleComponent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
      emptySet(), "components")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Group>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Group").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Group? {
    var grouping: String? = null
    var groupTitle: ArticleComponent.Group.GroupTitle? = null
    var components: List<ArticleComponent>? = null
    var type: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          grouping = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          groupTitle = nullableGroupTitleAdapter.fromJson(reader)
        }
        2 -> {
          components = nullableListOfArticleComponentAdapter.fromJson(reader)
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 (value 8) because type is the fourth parameter, so -1 and 0xfffffff7
          // yields 0xfffffff7.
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
    // A components array is passed on exactly as decoded. A missing components or title key leaves
    // that argument null.
    if (mask == 0xfffffff7.toInt()) {
      // The defaulted parameter was read, so the primary constructor can be called directly.
      return ArticleComponent.Group(
          grouping = grouping,
          groupTitle = groupTitle,
          components = components,
          type = type)
    } else {
      // A defaulted parameter is missing, use the constructor which fills in defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleComponent.Group> = this.constructorRef ?:
          ArticleComponent.Group::class.java.getDeclaredConstructor(String::class.java,
          ArticleComponent.Group.GroupTitle::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The lookup above uses the raw List::class.java because the JVM constructor signature
      // carries no element type. The mask and a null marker fill the trailing slots.
      return localConstructor.newInstance(
          grouping,
          groupTitle,
          components,
          type,
          mask, /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.Group?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nested values are written through the same adapters used for reading, so title round-trips
    // as an object with its own plaintext key.
    writer.beginObject()
    writer.name("grouping")
    nullableStringAdapter.toJson(writer, value_.grouping)
    writer.name("title")
    nullableGroupTitleAdapter.toJson(writer, value_.groupTitle)
    writer.name("components")
    nullableListOfArticleComponentAdapter.toJson(writer, value_.components)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
