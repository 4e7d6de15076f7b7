/*
 * Converts Page objects to and from JSON objects through Moshi, with one delegate adapter per
 * field type fetched once when the adapter is built. fromJson maps each key to a branch by its
 * index in the options list, collects values in local nullable variables, skips unknown keys and
 * then builds the Page. toJson writes all six keys in a fixed order. The properties id, pageNumber
 * and image are required: an explicit null throws inside the loop, and an absent key throws
 * afterwards.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.Inline
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {
  /**
   * The branch indices 0 to 5 in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inlines", "pageNumber",
      "size", "panels", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Types.newParameterizedType builds the List<Inline> type at runtime, because a plain Class
   * cannot carry the element type that Moshi needs to pick the element adapter.
   */
  private val nullableListOfInlineAdapter: JsonAdapter<List<Inline>?> =
      moshi.adapter<List<Inline>?>(Types.newParameterizedType(List::class.java, Inline::class.java),
      emptySet(), "inlines")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "pageNumber")

  private val nullableSizeAdapter: JsonAdapter<Size?> = moshi.adapter<Size?>(Size::class.java,
      emptySet(), "size")

  private val nullableListOfPanelAdapter: JsonAdapter<List<Panel>?> =
      moshi.adapter<List<Panel>?>(Types.newParameterizedType(List::class.java, Panel::class.java),
      emptySet(), "panels")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter<Image>(Image::class.java,
      emptySet(), "image")

  public override fun toString(): String {
    // The capacity 26 is the exact result length: 21 characters for the prefix, 4 for Page and 1
    // for the closing parenthesis.
    return buildString(26) {
        append("GeneratedJsonAdapter(").append("Page").append(')')
      }
  }

  public override fun fromJson(reader: JsonReader): Page {
    var id: String? = null
    var inlines: List<Inline>? = null
    // Held as Int? so that a missing pageNumber can be detected after the loop, since a plain Int
    // has no empty value.
    var pageNumber: Int? = null
    var size: Size? = null
    var panels: List<Panel>? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> inlines = nullableListOfInlineAdapter.fromJson(reader)
        // An explicit null for pageNumber fails here instead of defaulting to zero.
        2 -> pageNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("pageNumber",
            "pageNumber", reader)
        3 -> size = nullableSizeAdapter.fromJson(reader)
        // panels, like inlines and size, may be null or absent without error.
        4 -> panels = nullableListOfPanelAdapter.fromJson(reader)
        5 -> image = imageAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key's name and full value are both skipped to keep the reader aligned with
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in written order (id, then pageNumber, then image), so the first
    // one missing is the one reported.
    return Page(
        id = id ?: throw missingProperty("id", "id", reader),
        inlines = inlines,
        pageNumber = pageNumber ?: throw missingProperty("pageNumber", "pageNumber", reader),
        size = size,
        panels = panels,
        image = image ?: throw missingProperty("image", "image", reader)
    )
  }

  /**
   * A null Page is refused here; nullable output needs the adapter wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: Page?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, regardless of the input order.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inlines")
    nullableListOfInlineAdapter.toJson(writer, value_.inlines)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("size")
    nullableSizeAdapter.toJson(writer, value_.size)
    writer.name("panels")
    nullableListOfPanelAdapter.toJson(writer, value_.panels)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
