/*
 * Converts Progress.TimeInterval to and from JSON through Moshi, in the same way as the Percent
 * adapter but with a sixth required key, total. Both position and total are whole numbers that
 * share one Long adapter, so a fractional value such as 2.5 is not accepted when reading. fromJson
 * gathers keys in any order and validates the required ones only after the object ends, and toJson
 * emits all six keys in a fixed order.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Progress_TimeIntervalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Progress.TimeInterval>() {
  /**
   * Each position must line up with a branch in fromJson, with total at index 5; adding a key
   * means adding a branch with the matching number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "completed",
      "postedTime", "parent", "position", "total")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "completed")

  private val nullableParentAdapter: JsonAdapter<Parent?> = moshi.adapter(Parent::class.java,
      emptySet(), "parent")

  /**
   * This adapter is named for position but also decodes and encodes total, so both fields must
   * stay Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "position")

  /**
   * The capacity of 43 is 21 characters of prefix, 21 of type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Progress.TimeInterval").append(')') }

  public override fun fromJson(reader: JsonReader): Progress.TimeInterval {
    var contentId: String? = null
    var completed: Boolean? = null
    var postedTime: String? = null
    var parent: Parent? = null
    var position: Long? = null
    var total: Long? = null
    reader.beginObject()
    // For example,
    // {"contentId":"a","completed":false,"postedTime":"t","parent":null,"position":30,"total":120}
    // sets every local, and parent stays null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId",
              "contentId", reader)
        }
        1 -> {
          completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
              "completed", reader)
        }
        2 -> {
          postedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedTime",
              "postedTime", reader)
        }
        3 -> {
          parent = nullableParentAdapter.fromJson(reader)
        }
        4 -> {
          position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        5 -> {
          total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
        }
        -1 -> {
          // The name and its whole value, nested content included, are skipped so that the reader
          // stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input, total for instance, throws missingProperty here; explicit
    // nulls were already rejected in the loop, except for parent.
    return Progress.TimeInterval(
        contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
        completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
        postedTime = postedTime ?: throw Util.missingProperty("postedTime", "postedTime",
            reader),
        parent = parent,
        position = position ?: throw Util.missingProperty("position", "position", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
        )
  }

  /**
   * A null top-level value is refused here, while a null parent inside a value is still written
   * through its nullable adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: Progress.TimeInterval?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    stringAdapter.toJson(writer, value_.contentId)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("postedTime")
    stringAdapter.toJson(writer, value_.postedTime)
    writer.name("parent")
    nullableParentAdapter.toJson(writer, value_.parent)
    writer.name("position")
    longAdapter.toJson(writer, value_.position)
    writer.name("total")
    longAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
