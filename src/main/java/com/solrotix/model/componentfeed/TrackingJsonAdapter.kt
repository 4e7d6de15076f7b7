/*
 * Converts JSON objects to Tracking values and back with Moshi. Every field goes through one of
 * three shared nullable adapters, for strings, integers and booleans. fromJson matches each key by
 * its position in options, stores the value and clears that position's bit in mask0. When all
 * nineteen keys appeared, it calls the Tracking constructor directly. Otherwise it calls the
 * reflective defaults constructor cached in constructorRef, so absent fields take their declared
 * defaults. toJson writes all nineteen names in options order.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tracking>() {
  /**
   * Each name's position here is its when-branch index in fromJson and the mask0 bit it clears.
   * Adding, removing or reordering a name means changing those branches, the constructor parameter
   * list and the newInstance arguments together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("byline", "contentScore",
      "index", "isCurated", "isPersonalized", "personalizedType", "ruleName", "ruleNumber",
      "teamName", "contentRuleName", "coverageType", "leagueName", "sportName", "trackingId",
      "trackingName", "categories", "contentId", "contentType", "presentationType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "byline")

  /**
   * javaObjectType requests boxed Integer rather than primitive int, so a JSON null can be read
   * into and written from a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "contentScore")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCurated")

  @Volatile
  private var constructorRef: Constructor<Tracking>? = null

  /**
   * The capacity of 30 is exactly the length of the text built, GeneratedJsonAdapter(Tracking).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Tracking").append(')') }

  override fun fromJson(reader: JsonReader): Tracking? {
    var byline: String? = null
    var contentScore: Int? = null
    var index: Int? = null
    var isCurated: Boolean? = null
    var isPersonalized: Boolean? = null
    var personalizedType: String? = null
    var ruleName: String? = null
    var ruleNumber: String? = null
    var teamName: String? = null
    var contentRuleName: String? = null
    var coverageType: String? = null
    var leagueName: String? = null
    var sportName: String? = null
    var trackingId: String? = null
    var trackingName: String? = null
    var categories: String? = null
    var contentId: String? = null
    var contentType: String? = null
    var presentationType: String? = null
    // One bit per field, all set at the start, and a set bit means the key never appeared. A key
    // given as explicit null still clears its bit, so that field receives null instead of its
    // default. A repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          byline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          contentScore = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          index = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          isCurated = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          isPersonalized = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          personalizedType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          ruleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          ruleNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          teamName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          contentRuleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          coverageType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          leagueName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          sportName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          trackingId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          trackingName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          categories = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          contentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          presentationType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Reached only when hasNext reports no more keys; endObject consumes the closing brace so the
    // reader is positioned after this object.
    reader.endObject()
    // Nineteen fields use bits 0 to 18, so with every key present mask0 is -1 with those bits
    // cleared, 0xfff80000. If only contentScore was missing, bit 1 stays set and mask0 is
    // 0xfff80002, which falls through to the defaults constructor.
    if (mask0 == 0xfff80000.toInt()) {
      return Tracking(
        byline = byline,
        contentScore = contentScore,
        index = index,
        isCurated = isCurated,
        isPersonalized = isPersonalized,
        personalizedType = personalizedType,
        ruleName = ruleName,
        ruleNumber = ruleNumber,
        teamName = teamName,
        contentRuleName = contentRuleName,
        coverageType = coverageType,
        leagueName = leagueName,
        sportName = sportName,
        trackingId = trackingId,
        trackingName = trackingName,
        categories = categories,
        contentId = contentId,
        contentType = contentType,
        presentationType = presentationType
      )
    }
    @Suppress("UNCHECKED_CAST")
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // The parameter list mirrors the nineteen properties in order. It is followed by an int
      // bitmask whose set bits select declared defaults, and then a marker parameter that sets
      // this constructor apart from the public one.
      localConstructor = Tracking::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaObjectType,
          Int::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // mask0 is passed unchanged, so each field whose bit is still set gets its default instead of
    // the null held in its local; null fills the marker slot.
    return localConstructor.newInstance(
        byline,
        contentScore,
        index,
        isCurated,
        isPersonalized,
        personalizedType,
        ruleName,
        ruleNumber,
        teamName,
        contentRuleName,
        coverageType,
        leagueName,
        sportName,
        trackingId,
        trackingName,
        categories,
        contentId,
        contentType,
        presentationType,
        mask0,
        null)
  }

  /**
   * Rejects a null value with NullPointerException, so callers that need null support wrap this
   * adapter with nullSafe(). Every name is passed to the writer, null values included. Whether a
   * null pair appears in the output is up to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Tracking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("byline")
    nullableStringAdapter.toJson(writer, value_.byline)
    writer.name("contentScore")
    nullableIntAdapter.toJson(writer, value_.contentScore)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("isCurated")
    nullableBooleanAdapter.toJson(writer, value_.isCurated)
    writer.name("isPersonalized")
    nullableBooleanAdapter.toJson(writer, value_.isPersonalized)
    writer.name("personalizedType")
    nullableStringAdapter.toJson(writer, value_.personalizedType)
    writer.name("ruleName")
    nullableStringAdapter.toJson(writer, value_.ruleName)
    writer.name("ruleNumber")
    nullableStringAdapter.toJson(writer, value_.ruleNumber)
    writer.name("teamName")
    nullableStringAdapter.toJson(writer, value_.teamName)
    writer.name("contentRuleName")
    nullableStringAdapter.toJson(writer, value_.contentRuleName)
    writer.name("coverageType")
    nullableStringAdapter.toJson(writer, value_.coverageType)
    writer.name("leagueName")
    nullableStringAdapter.toJson(writer, value_.leagueName)
    writer.name("sportName")
    nullableStringAdapter.toJson(writer, value_.sportName)
    writer.name("trackingId")
    nullableStringAdapter.toJson(writer, value_.trackingId)
    writer.name("trackingName")
    nullableStringAdapter.toJson(writer, value_.trackingName)
    writer.name("categories")
    nullableStringAdapter.toJson(writer, value_.categories)
    writer.name("contentId")
    nullableStringAdapter.toJson(writer, value_.contentId)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("presentationType")
    nullableStringAdapter.toJson(writer, value_.presentationType)
    writer.endObject()
  }
}
