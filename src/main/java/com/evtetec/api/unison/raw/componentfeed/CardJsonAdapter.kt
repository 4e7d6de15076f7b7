/*
 * Converts between JSON objects and Card values with Moshi's streaming reader and writer. The
 * constructor asks the supplied Moshi for one delegate adapter per distinct property type, and
 * fromJson and toJson route each property through those delegates, so a nested list of cards goes
 * back through Moshi's lookup for Card. Only id is required: reading fails when it is null or
 * absent, while every other property stays null when missing. Writing emits all eighteen names in
 * one fixed order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
  /**
   * selectName returns a position in this list, so the numbered branches in fromJson depend on
   * this exact order; inserting a name before "id", for example, would shift id from index 9 and
   * send its value into the wrong branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actions", "attributes",
      "availabilityBadge", "cards", "content", "contentTypeBadge", "detailTags", "footer",
      "header", "id", "metadataTags", "primaryText", "secondaryText", "thumbnail", "logo", "images",
      "type", "url")

  /**
   * The third argument only labels the property in Moshi's lookup errors; it does not tie the
   * adapter to that one field.
   */
  private val nullableActionsAdapter: JsonAdapter<Actions?> =
      moshi.adapter(Actions::class.java, emptySet(), "actions")

  private val nullableAttributesAdapter: JsonAdapter<Attributes?> =
      moshi.adapter(Attributes::class.java, emptySet(), "attributes")

  private val nullableAvailabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> =
      moshi.adapter(AvailabilityBadge::class.java, emptySet(), "availabilityBadge")

  /**
   * Elements are read through whatever adapter this Moshi holds for Card, so cards can nest as
   * deep as the input does.
   */
  private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
      "cards")

  private val nullableContentAdapter: JsonAdapter<Content?> =
      moshi.adapter(Content::class.java, emptySet(), "content")

  private val nullableContentTypeBadgeAdapter: JsonAdapter<ContentTypeBadge?> =
      moshi.adapter(ContentTypeBadge::class.java, emptySet(), "contentTypeBadge")

  private val nullableListOfDetailTagAdapter: JsonAdapter<List<DetailTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DetailTag::class.java), emptySet(),
      "detailTags")

  /**
   * Shared by footer and header, since both hold a GroupCardSection.
   */
  private val nullableGroupCardSectionAdapter: JsonAdapter<GroupCardSection?> =
      moshi.adapter(GroupCardSection::class.java, emptySet(), "footer")

  /**
   * Declared non-nullable for the required id, yet fromJson still checks for a null result and
   * raises an error naming the property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableListOfMetadataTagAdapter: JsonAdapter<List<MetadataTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MetadataTag::class.java),
      emptySet(), "metadataTags")

  /**
   * Shared by primaryText, secondaryText, type and url; the "primaryText" label is just the first
   * field that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "primaryText")

  /**
   * Shared by thumbnail and logo, both typed as Thumbnail.
   */
  private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> =
      moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

  private val nullableImageGroupAdapter: JsonAdapter<ImageGroup?> =
      moshi.adapter(ImageGroup::class.java, emptySet(), "images")

  override fun toString(): String = "GeneratedJsonAdapter(Card)"

  /**
   * Starts every property at null, overwrites it each time its name matches, and builds the Card
   * after the closing brace, so a repeated name keeps its last value. Example:
   * {"id":"c1","extra":5,"logo":null} selects 9 for id, -1 for extra, which is skipped, and 14 for
   * logo, giving a Card with id "c1" and all other properties null.
   */
  override fun fromJson(reader: JsonReader): Card {
    var actions: Actions? = null
    var attributes: Attributes? = null
    var availabilityBadge: AvailabilityBadge? = null
    var cards: List<Card>? = null
    var content: Content? = null
    var contentTypeBadge: ContentTypeBadge? = null
    var detailTags: List<DetailTag>? = null
    var footer: GroupCardSection? = null
    var header: GroupCardSection? = null
    var id: String? = null
    var metadataTags: List<MetadataTag>? = null
    var primaryText: String? = null
    var secondaryText: String? = null
    var thumbnail: Thumbnail? = null
    var logo: Thumbnail? = null
    var images: ImageGroup? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actions = nullableActionsAdapter.fromJson(reader)
        1 -> attributes = nullableAttributesAdapter.fromJson(reader)
        2 -> availabilityBadge = nullableAvailabilityBadgeAdapter.fromJson(reader)
        3 -> cards = nullableListOfCardAdapter.fromJson(reader)
        4 -> content = nullableContentAdapter.fromJson(reader)
        5 -> contentTypeBadge = nullableContentTypeBadgeAdapter.fromJson(reader)
        6 -> detailTags = nullableListOfDetailTagAdapter.fromJson(reader)
        7 -> footer = nullableGroupCardSectionAdapter.fromJson(reader)
        8 -> header = nullableGroupCardSectionAdapter.fromJson(reader)
        // An explicit JSON null for id fails here, as soon as it is read, rather than at the end
        // of the object.
        9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        10 -> metadataTags = nullableListOfMetadataTagAdapter.fromJson(reader)
        11 -> primaryText = nullableStringAdapter.fromJson(reader)
        12 -> secondaryText = nullableStringAdapter.fromJson(reader)
        13 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
        14 -> logo = nullableThumbnailAdapter.fromJson(reader)
        15 -> images = nullableImageGroupAdapter.fromJson(reader)
        16 -> type = nullableStringAdapter.fromJson(reader)
        17 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes only the name and skipValue discards the
          // whole value, nested objects and arrays included; Moshi's skipName throws instead when
          // the reader is set to fail on unknown names.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null id here means the name never appeared, since an explicit null already failed in its
    // branch; missingProperty reports that case after the object is fully consumed.
    return Card(
        actions = actions,
        attributes = attributes,
        availabilityBadge = availabilityBadge,
        cards = cards,
        content = content,
        contentTypeBadge = contentTypeBadge,
        detailTags = detailTags,
        footer = footer,
        header = header,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        metadataTags = metadataTags,
        primaryText = primaryText,
        secondaryText = secondaryText,
        thumbnail = thumbnail,
        logo = logo,
        images = images,
        type = type,
        url = url
    )
  }

  /**
   * Rejects a null Card outright; a caller with a nullable value needs the nullSafe wrapper named
   * in the message.
   */
  override fun toJson(writer: JsonWriter, value_: Card?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; Moshi's JsonWriter drops such a name
    // unless serializeNulls is on, so that setting decides whether the null pairs appear.
    writer.beginObject()
    writer.name("actions")
    nullableActionsAdapter.toJson(writer, value_.actions)
    writer.name("attributes")
    nullableAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("availabilityBadge")
    nullableAvailabilityBadgeAdapter.toJson(writer, value_.availabilityBadge)
    writer.name("cards")
    nullableListOfCardAdapter.toJson(writer, value_.cards)
    writer.name("content")
    nullableContentAdapter.toJson(writer, value_.content)
    writer.name("contentTypeBadge")
    nullableContentTypeBadgeAdapter.toJson(writer, value_.contentTypeBadge)
    writer.name("detailTags")
    nullableListOfDetailTagAdapter.toJson(writer, value_.detailTags)
    writer.name("footer")
    nullableGroupCardSectionAdapter.toJson(writer, value_.footer)
    writer.name("header")
    nullableGroupCardSectionAdapter.toJson(writer, value_.header)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("metadataTags")
    nullableListOfMetadataTagAdapter.toJson(writer, value_.metadataTags)
    writer.name("primaryText")
    nullableStringAdapter.toJson(writer, value_.primaryText)
    writer.name("secondaryText")
    nullableStringAdapter.toJson(writer, value_.secondaryText)
    writer.name("thumbnail")
    nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("logo")
    nullableThumbnailAdapter.toJson(writer, value_.logo)
    writer.name("images")
    nullableImageGroupAdapter.toJson(writer, value_.images)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
