/*
 * Converts Card objects to and from JSON objects with Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per member type. fromJson matches keys by index against a
 * fixed name table and records in a bit mask which defaulted members appeared. It then builds the
 * Card through either the primary constructor or Kotlin's synthetic defaults constructor, which is
 * found by reflection and cached. toJson writes all fifteen members back in one fixed order.
 */
package com.solrotix.model.componentfeed

import com.evtetec.model.componentfeed.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * Each name's position here is the index selectName returns, and fromJson maps index n to bit
     * 1 shl n of its mask. Reordering this list therefore means changing both the when branches
     * and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions",
        "attributes", "availabilityBadge", "content", "contentTypeBadge",
        "detailTags", "id", "metadataTags", "primaryText", "secondaryText",
        "thumbnail", "logo", "type", "cards", "header")

    private val nullableActionsAdapter: JsonAdapter<Actions?> = moshi.adapter<Actions?>(Actions::class.java,
        emptySet(), "actions")

    private val nullableAttributesAdapter: JsonAdapter<Attributes?> = moshi.adapter<Attributes?>(Attributes::class.java,
        emptySet(), "attributes")

    private val nullableAvailabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> = moshi.adapter<AvailabilityBadge?>(AvailabilityBadge::class.java,
        emptySet(), "availabilityBadge")

    private val nullableContentAdapter: JsonAdapter<Content?> = moshi.adapter<Content?>(Content::class.java,
        emptySet(), "content")

    private val nullableContentTypeBadgeAdapter: JsonAdapter<ContentTypeBadge?> = moshi.adapter<ContentTypeBadge?>(ContentTypeBadge::class.java,
        emptySet(), "contentTypeBadge")

    private val nullableListOfDetailTagAdapter: JsonAdapter<List<DetailTag?>?> = moshi.adapter<List<DetailTag?>?>(Types.newParameterizedType(List::class.java, DetailTag::class.java),
        emptySet(), "detailTags")

    /**
     * This non-nullable adapter is used only for id, so a JSON null for id makes fromJson throw
     * rather than store null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "id")

    private val nullableListOfMetadataTagAdapter: JsonAdapter<List<MetadataTag?>?> = moshi.adapter<List<MetadataTag?>?>(Types.newParameterizedType(List::class.java, MetadataTag::class.java),
        emptySet(), "metadataTags")

    /**
     * This adapter is shared by primaryText, secondaryText and type, just as
     * nullableThumbnailAdapter serves both thumbnail and logo.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "primaryText")

    private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter<Thumbnail?>(Thumbnail::class.java,
        emptySet(), "thumbnail")

    /**
     * Card holds lists of Card, so this adapter is requested from Moshi for that element type and
     * decodes nested cards recursively.
     */
    private val nullableListOfCardAdapter: JsonAdapter<List<Card?>?> = moshi.adapter<List<Card?>?>(Types.newParameterizedType(List::class.java, Card::class.java),
        emptySet(), "cards")

    private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter<Header?>(Header::class.java,
        emptySet(), "header")

    /**
     * The defaults constructor is looked up by reflection on the first call that needs it and
     * reused after that. Two threads making that first call together may each look it up and store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Card>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Card").append(')')
    }

    /**
     * Every local starts as null and is overwritten only when its key appears, so absent members
     * reach the constructor as null and are then swapped for their declared defaults through the
     * mask.
     */
    override fun fromJson(reader: JsonReader): Card {
        var actions: Actions? = null

        var attributes: Attributes? = null

        var availabilityBadge: AvailabilityBadge? = null

        var content: Content? = null

        var contentTypeBadge: ContentTypeBadge? = null

        var detailTags: List<DetailTag?>? = null

        var id: String? = null

        var metadataTags: List<MetadataTag?>? = null

        var primaryText: String? = null

        var secondaryText: String? = null

        var thumbnail: Thumbnail? = null

        var logo: Thumbnail? = null

        var type: String? = null

        var cards: List<Card?>? = null

        var header: Header? = null

        // All 32 bits start set, and reading the member at index n clears bit n. id, at index 6,
        // never clears 0x40 because it has no default. For example, JSON holding only id and
        // primaryText leaves -1 with 0x100 cleared, which is -257.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Index -1 means the key is not in options. Both the name and its value are
                    // consumed, so unknown members are ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actions = this.nullableActionsAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is an explicit null, so a
                    // present null is passed on as null instead of being treated as absent.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    attributes = this.nullableAttributesAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    availabilityBadge = this.nullableAvailabilityBadgeAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    content = this.nullableContentAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    contentTypeBadge = this.nullableContentTypeBadgeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    detailTags = this.nullableListOfDetailTagAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An id that is present but null fails here with an unexpected-null error,
                    // while an absent id is reported later as a missing property.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                7 -> {
                    metadataTags = this.nullableListOfMetadataTagAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    primaryText = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    secondaryText = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    thumbnail = this.nullableThumbnailAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    logo = this.nullableThumbnailAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    cards = this.nullableListOfCardAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    header = this.nullableHeaderAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // -32704 has bits 0 to 14 cleared except bit 6, with all higher bits set. This branch
        // therefore runs only when each of the 14 defaulted keys appeared, and the primary
        // constructor can be called directly. The -257 from the example above takes the else
        // branch.
        return if (mask == -32704) {
            Card(
                actions = actions,
                attributes = attributes,
                availabilityBadge = availabilityBadge,
                content = content,
                contentTypeBadge = contentTypeBadge,
                detailTags = detailTags,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                metadataTags = metadataTags,
                primaryText = primaryText,
                secondaryText = secondaryText,
                thumbnail = thumbnail,
                logo = logo,
                type = type,
                cards = cards,
                header = header
            )
        } else {
            // The synthetic constructor takes the 15 member values, then the int mask and the
            // default-constructor marker, and Kotlin applies a member's default wherever its bit
            // is still set. These parameter types must follow Card's declaration order exactly, or
            // the lookup fails.
            val constructorRef: Constructor<Card> = this.constructorRef ?: Card::class.java.getDeclaredConstructor(
                Actions::class.java,
                Attributes::class.java,
                AvailabilityBadge::class.java,
                Content::class.java,
                ContentTypeBadge::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Thumbnail::class.java,
                Thumbnail::class.java,
                String::class.java,
                List::class.java,
                Header::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }

            // The reflective call does not enforce Kotlin's non-null id, so an absent id has to be
            // rejected before newInstance.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            // mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            constructorRef.newInstance(
                actions,
                attributes,
                availabilityBadge,
                content,
                contentTypeBadge,
                detailTags,
                id,
                metadataTags,
                primaryText,
                secondaryText,
                thumbnail,
                logo,
                type,
                cards,
                header,
                mask,
                null
            )
        }
    }

    /**
     * Writes a non-null Card as one JSON object, passing each member to the same adapters that
     * fromJson uses.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Card?
    ) {
        // Nullable Card values are expected to go through a nullSafe wrapper, which handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fifteen names are written in options order, null members included. Whether a null
        // pair actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("actions")
        this.nullableActionsAdapter.toJson(writer, value_.actions)
        writer.name("attributes")
        this.nullableAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("availabilityBadge")
        this.nullableAvailabilityBadgeAdapter.toJson(writer, value_.availabilityBadge)
        writer.name("content")
        this.nullableContentAdapter.toJson(writer, value_.content)
        writer.name("contentTypeBadge")
        this.nullableContentTypeBadgeAdapter.toJson(writer, value_.contentTypeBadge)
        writer.name("detailTags")
        this.nullableListOfDetailTagAdapter.toJson(writer, value_.detailTags)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("metadataTags")
        this.nullableListOfMetadataTagAdapter.toJson(writer, value_.metadataTags)
        writer.name("primaryText")
        this.nullableStringAdapter.toJson(writer, value_.primaryText)
        writer.name("secondaryText")
        this.nullableStringAdapter.toJson(writer, value_.secondaryText)
        writer.name("thumbnail")
        this.nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("logo")
        this.nullableThumbnailAdapter.toJson(writer, value_.logo)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("cards")
        this.nullableListOfCardAdapter.toJson(writer, value_.cards)
        writer.name("header")
        this.nullableHeaderAdapter.toJson(writer, value_.header)
        writer.endObject()
    }
}
