/*
 * Converts ArchiveIssue values to and from JSON objects with nine known keys, handing each value
 * to an adapter taken from Moshi once at construction. fromJson reads the object key by key and
 * matches names by position in options, keeping each value in a local. It then builds the result
 * by a direct constructor call, or, when flags was absent, through a constructor found by
 * reflection that takes a bitmask and is cached in constructorRef. toJson writes the same nine
 * keys in a fixed order.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArchiveIssueJsonAdapter(moshi: Moshi) : JsonAdapter<ArchiveIssue>() {

  /**
   * The position of each name is the index selectName returns, so this order must match the
   * branches in fromJson: id is 0 and thumbnail is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "description", "coverDate", "flags", "created", "published", "accessibilityCaption",
      "thumbnail")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")


  private val coverDateAdapter: JsonAdapter<CoverDate> = moshi.adapter(CoverDate::class.java,
      emptySet(), "coverDate")


  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "flags")


  /**
   * Used for created, published and accessibilityCaption, which accept JSON null and stay null
   * when their keys are absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "created")


  private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> =
      moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")


  @Volatile
  private var constructorRef: Constructor<ArchiveIssue>? = null

  /**
   * The capacity 34 is exactly the length of the resulting text
   * GeneratedJsonAdapter(ArchiveIssue).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ArchiveIssue").append(')')
  }

  override fun fromJson(reader: JsonReader): ArchiveIssue {
    // Bit 4 (0x10) stands for flags, the fifth constructor parameter; it starts set and is cleared
    // only after a non-null flags value is read.
    var mask0 = -1

    var id0: String? = null
    var title0: String? = null
    var description0: String? = null
    var coverDate0: CoverDate? = null
    var flags0: List<String>? = null
    var created1: String? = null
    var published1: String? = null
    var accessibilityCaption1: String? = null
    var thumbnail1: Thumbnail? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with JSON null fails here with unexpectedNull, while an absent
          // key fails later with missingProperty; a repeated key overwrites the earlier value.
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
          throw Util.unexpectedNull("id", "id", reader)
          }
                id0 = result
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
          throw Util.unexpectedNull("title", "title", reader)
          }
                title0 = result
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
          throw Util.unexpectedNull("description", "description", reader)
          }
                description0 = result
        }
        3 -> {
          val result = coverDateAdapter.fromJson(reader)
          if (result == null) {
          throw Util.unexpectedNull("coverDate", "coverDate", reader)
          }
                coverDate0 = result
        }
        4 -> {
          val result = listOfStringAdapter.fromJson(reader)
          if (result == null) {
          throw Util.unexpectedNull("flags", "flags", reader)
          }
                flags0 = result
                // Example: -1 and 0xffffffef leaves 0xffffffef, the exact value compared after the
                // loop.
                mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          created1 = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          published1 = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          accessibilityCaption1 = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          thumbnail1 = nullableThumbnailAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Equality holds only when flags was read, so flags0 is non-null and the !! below cannot
    // throw; otherwise mask0 is still -1.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ArchiveIssue(
        id = id0 ?: throw Util.missingProperty("id", "id", reader),
        title = title0 ?: throw Util.missingProperty("title", "title", reader),
        description = description0 ?: throw Util.missingProperty("description", "description", reader),
        coverDate = coverDate0 ?: throw Util.missingProperty("coverDate", "coverDate", reader),
        flags = flags0!!,
        created = created1,
        published = published1,
        accessibilityCaption = accessibilityCaption1,
        thumbnail = thumbnail1) as ArchiveIssue
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ArchiveIssue::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, CoverDate::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, Thumbnail::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // mask0 goes in with bit 4 still set, which leaves flags to the constructor's default
      // handling; the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter of the
      // looked-up signature.
      return localConstructor.newInstance(
      id0 ?: throw Util.missingProperty("id", "id", reader),
      title0 ?: throw Util.missingProperty("title", "title", reader),
      description0 ?: throw Util.missingProperty("description", "description", reader),
      coverDate0 ?: throw Util.missingProperty("coverDate", "coverDate", reader),
      flags0,
      created1,
      published1,
      accessibilityCaption1,
      thumbnail1,
      mask0,
      null
    )
    }
  }

  /**
   * A null value throws instead of producing JSON null. Every key is written in options order, and
   * whether a null property shows up depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ArchiveIssue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("coverDate")
    coverDateAdapter.toJson(writer, value_.coverDate)
    writer.name("flags")
    listOfStringAdapter.toJson(writer, value_.flags)
    writer.name("created")
    nullableStringAdapter.toJson(writer, value_.created)
    writer.name("published")
    nullableStringAdapter.toJson(writer, value_.published)
    writer.name("accessibilityCaption")
    nullableStringAdapter.toJson(writer, value_.accessibilityCaption)
    writer.name("thumbnail")
    nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.endObject()
  }
}
