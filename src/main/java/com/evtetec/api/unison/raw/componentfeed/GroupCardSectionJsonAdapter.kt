/*
 * Converts GroupCardSection to and from a JSON object with Moshi, looking up one child adapter per
 * property type when the adapter is built. fromJson walks the object key by key, matches each name
 * against a fixed option table, skips unknown keys and builds the section after the object closes.
 * toJson writes all six keys in declaration order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupCardSectionJsonAdapter(moshi: Moshi) : JsonAdapter<GroupCardSection>() {
    /**
     * Positions here must match the numbered branches in fromJson, 0 for actions through 5 for
     * icon; reordering one without the other stores values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actions",
        "primaryText",
        "secondaryText",
        "thumbnail",
        "images",
        "icon",
    )

    private val nullableActionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(),
        "actions")

    /**
     * One String adapter decodes both primaryText and secondaryText; its label only names the
     * property in Moshi's lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "primaryText")

    private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
        emptySet(), "thumbnail")

    private val nullableImageGroupAdapter: JsonAdapter<ImageGroup?> = moshi.adapter(ImageGroup::class.java,
        emptySet(), "images")

    private val nullableAvailabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> =
            moshi.adapter(AvailabilityBadge::class.java, emptySet(), "icon")

    /**
     * Capacity 38 is the exact length: 21 prefix characters, 16 for GroupCardSection and one
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GroupCardSection").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupCardSection {
        // Absent keys leave these locals null, and a repeated key overwrites the earlier value, so
        // the last one wins.
        var actions: Actions? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var thumbnail: Thumbnail? = null
        var images: ImageGroup? = null
        var icon: AvailabilityBadge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actions = nullableActionsAdapter.fromJson(reader)
                1 -> primaryText = nullableStringAdapter.fromJson(reader)
                2 -> secondaryText = nullableStringAdapter.fromJson(reader)
                3 -> thumbnail = nullableThumbnailAdapter.fromJson(reader)
                4 -> images = nullableImageGroupAdapter.fromJson(reader)
                5 -> icon = nullableAvailabilityBadgeAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped
                    // explicitly before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupCardSection(
            actions = actions,
            primaryText = primaryText,
            secondaryText = secondaryText,
            thumbnail = thumbnail,
            images = images,
            icon = icon,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupCardSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the writer; whether a null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("actions")
        nullableActionsAdapter.toJson(writer, value_.actions)
        writer.name("primaryText")
        nullableStringAdapter.toJson(writer, value_.primaryText)
        writer.name("secondaryText")
        nullableStringAdapter.toJson(writer, value_.secondaryText)
        writer.name("thumbnail")
        nullableThumbnailAdapter.toJson(writer, value_.thumbnail)
        writer.name("images")
        nullableImageGroupAdapter.toJson(writer, value_.images)
        writer.name("icon")
        nullableAvailabilityBadgeAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
