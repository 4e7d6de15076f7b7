/*
 * Converts AccountData to and from a JSON object whose keys match its six properties. fromJson
 * reads the object in one pass. It matches each key against the options table and hands the value
 * to a type-specific adapter that was fetched from Moshi at construction. It then checks the
 * collected values and passes them to the constructor. toJson writes the six keys back in a fixed
 * order through the same adapters.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountData>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must follow this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fanLevel", "points",
      "pointsText", "progress", "progressText", "activities")

  /**
   * This one String adapter serves fanLevel, pointsText and progressText; the trailing name only
   * labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "fanLevel")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(),
      "points")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, kotlin.collections.emptySet(),
      "progress")

  /**
   * Types builds the full List<LevelActivities> type, so Moshi looks up an adapter for that
   * element type rather than for a raw List.
   */
  private val listOfLevelActivitiesAdapter: JsonAdapter<List<LevelActivities>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LevelActivities::class.java),
      kotlin.collections.emptySet(), "activities")

  /**
   * The capacity 33 equals the length of the built text: 21 characters of prefix, 11 of class name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AccountData").append(')') }

  override fun fromJson(reader: JsonReader): AccountData {
    // Each slot stays null until its key is read, so a null left after the loop means that key
    // never appeared.
    var fanLevel: String? = null
    var points: Int? = null
    var pointsText: String? = null
    var progress: Double? = null
    var progressText: String? = null
    var activities: List<LevelActivities>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a key that is absent is only caught
        // after the loop.
        0 -> fanLevel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fanLevel", "fanLevel", reader)
        1 -> points = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("points", "points", reader)
        2 -> pointsText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pointsText", "pointsText", reader)
        3 -> progress = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("progress", "progress", reader)
        4 -> progressText = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("progressText", "progressText", reader)
        5 -> activities = listOfLevelActivitiesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("activities", "activities", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next selectName would be positioned on it
          // instead of on a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any slot still null throws here, so an AccountData is built only when all six keys were
    // present with non-null values.
    return AccountData(
        fanLevel = fanLevel ?: throw Util.missingProperty("fanLevel", "fanLevel", reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        pointsText = pointsText ?: throw Util.missingProperty("pointsText", "pointsText", reader),
        progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
        progressText = progressText ?: throw Util.missingProperty("progressText", "progressText",
            reader),
        activities = activities ?: throw Util.missingProperty("activities", "activities", reader)
    )
  }

  /**
   * Only non-null values are accepted; the message points callers who need to write null to
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AccountData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fanLevel")
    stringAdapter.toJson(writer, value_.fanLevel)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("pointsText")
    stringAdapter.toJson(writer, value_.pointsText)
    writer.name("progress")
    doubleAdapter.toJson(writer, value_.progress)
    writer.name("progressText")
    stringAdapter.toJson(writer, value_.progressText)
    writer.name("activities")
    listOfLevelActivitiesAdapter.toJson(writer, value_.activities)
    writer.endObject()
  }
}
