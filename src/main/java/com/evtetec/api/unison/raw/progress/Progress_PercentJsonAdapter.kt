/*
 * Converts Progress.Percent to and from JSON through Moshi, using one delegate adapter per value
 * type, all built from the supplied Moshi instance. fromJson gathers keys in any order into
 * nullable locals and checks the required ones only after the object closes. toJson writes all
 * five keys in one fixed order. One string adapter serves both contentId and postedTime.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Progress_PercentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Progress.Percent>() {
  /**
   * selectName returns the position of a key in this list, so the order must stay matched to the
   * branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId", "completed",
      "postedTime", "parent", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "completed")

  /**
   * This is the only delegate declared nullable, because parent may be absent or null and is
   * passed through unchecked.
   */
  private val nullableParentAdapter: JsonAdapter<Parent?> = moshi.adapter(Parent::class.java,
      emptySet(), "parent")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "position")

  /**
   * The capacity of 38 is the exact length of the result: 21 characters of prefix, 16 of type name
   * and the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Progress.Percent").append(')') }

  public override fun fromJson(reader: JsonReader): Progress.Percent {
    var contentId: String? = null
    var completed: Boolean? = null
    var postedTime: String? = null
    var parent: Parent? = null
    var position: Double? = null
    reader.beginObject()
    // A repeated key overwrites its earlier value. For
    // {"contentId":"a","completed":true,"postedTime":"t","position":0.5,"x":1}, the loop fills
    // four locals, skips x and leaves parent null.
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
          position = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        -1 -> {
          // An unmatched key (-1) must have both its name and its value consumed, or the next
          // hasNext would land on the leftover value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent required key throws missingProperty here, which is distinct from the
    // unexpectedNull thrown in the loop for an explicit JSON null.
    return Progress.Percent(
        contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
        completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
        postedTime = postedTime ?: throw Util.missingProperty("postedTime", "postedTime",
            reader),
        parent = parent,
        position = position ?: throw Util.missingProperty("position", "position", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: Progress.Percent?) {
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
    doubleAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
