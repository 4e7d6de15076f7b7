/*
 * Room type converters that turn lists, enums, aspect ratios, entity links and dates into single
 * column values and rebuild them. Lists become comma-joined strings, and enums are stored by name
 * and read back with valueOf, which throws on unknown text. Aspect ratios use "w,h" or "raw",
 * entities keep only their id and come back as references, and dates become epoch milliseconds.
 * Each writer has a matching reader, and the two must agree on format.
 */
package com.evtetec.persistence

import androidx.room.TypeConverter
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.Entity
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import com.evtetec.model.core.WebViewType
import com.evtetec.model.core.withReferenceOrInstance
import java.util.Date

class CoreConverters {
    /**
     * [List<String>] --> [String]
     */
    @TypeConverter
    fun stringListToString(stringList: List<String>): String {
        // Elements must not contain commas, because "a,b" reads back as two elements.
        return stringList.joinToString(separator = ",")
    }

    /**
     * [String] --> [List<String>]
     */
    @TypeConverter
    fun valueToStringList(stringListString: String): List<String> {
        // An empty list joins to "", and splitting "" would give [""], so the empty string is
        // mapped back to an empty list.
        return if (stringListString.isEmpty()) {
            emptyList()
        } else {
            stringListString.split(",")
        }
    }

    @TypeConverter
    fun intListToString(intList: List<Int>): String {
        return intList.joinToString(separator = ",", transform = { it.toString() })
    }

    @TypeConverter
    fun fromIntString(stringListString: String): List<Int> {
        return if (stringListString.isEmpty()) {
            emptyList()
        } else {
            // Each piece goes through toInt, so "1,2,3" gives [1, 2, 3], while a non-numeric or
            // spaced piece throws NumberFormatException.
            stringListString.split(",").map(String::toInt)
        }
    }

    /**
     * [WebViewType] --> [String]
     */
    @TypeConverter
    fun webViewTypeToValue(webViewType: WebViewType): String {
        return webViewType.name
    }

    /**
     * [String] --> [WebViewType]
     */
    @TypeConverter
    fun valueToWebViewType(value: String): WebViewType {
        return WebViewType.valueOf(value)
    }

    /**
     * [Contribution] --> [String]
     */
    @TypeConverter
    fun contributionToValue(value: Contribution): String {
        return value.name
    }

    /**
     * [String] --> [Contribution]
     */
    @TypeConverter
    fun valueToContribution(value: String): Contribution {
        return Contribution.valueOf(value)
    }

    /**
     * [DateType] --> [String]
     */
    @TypeConverter
    fun dateTypeToValue(value: DateType): String {
        return value.name
    }

    /**
     * [String] --> [DateType]
     */
    @TypeConverter
    fun valueToDateType(value: String): DateType {
        return DateType.valueOf(value)
    }

    /**
     * [DateSemantic] --> [String]
     */
    @TypeConverter
    fun dateSemanticToValue(value: DateSemantic): String {
        return value.name
    }

    /**
     * [String] --> [DateSemantic]
     */
    @TypeConverter
    fun valueToDateSemantic(value: String): DateSemantic {
        return DateSemantic.valueOf(value)
    }

    /**
     * [List<Contribution>] --> [String]
     */
    @TypeConverter
    fun contributionListToValue(styles: List<Contribution>): String {
        return styles.joinToString(separator = ",", transform = { it.name })
    }

    /**
     * [String] --> [List<Contribution>]
     */
    @TypeConverter
    fun valueToContributionList(listString: String): List<Contribution> {
        // As with integers, "" is special-cased to read back as an empty list.
        return if (listString.isEmpty()) {
            emptyList()
        } else {
            // valueOf throws IllegalArgumentException for any piece that is not one of
            // Contribution's constant names.
            listString.split(",").map { Contribution.valueOf(it) }
        }
    }

    @TypeConverter
    fun aspectRatioToValue(ratio: AspectRatio?): String? {
        // A fractional 16 by 9 ratio becomes "16,9", Fit becomes "raw", and null or any other kind
        // is stored as null.
        return if (ratio is AspectRatio.Fractional) {
            "${ratio.width},${ratio.height}"
        } else if (ratio == AspectRatio.Fit) {
            "raw"
        } else {
            null
        }
    }

    @TypeConverter
    fun valueToAspectRatio(value: String?): AspectRatio? {
        return if (value.isNullOrEmpty()) {
            null
        } else if (value == "raw") {
            AspectRatio.Fit
        } else {
            // Only UnsupportedOperationException from toAspectRatio falls back to Fit; a
            // non-numeric part or a missing second part throws out of this method.
            try {
                val raw = value.split(",")
                AspectRatio.toAspectRatio(raw[0].toInt(), raw[1].toInt())
            } catch (e: UnsupportedOperationException) {
                AspectRatio.Fit
            }
        }
    }

    @TypeConverter
    fun imageGalleryEntityToValue(entity: Entity<ImageGallery>): String {
        // Both branches given to withReferenceOrInstance yield id, so the column holds the
        // entity's id whichever branch applies.
        return entity.withReferenceOrInstance(
                { id },
                { id }
        )
    }

    @TypeConverter
    fun valueToImageGalleryEntity(value: String): Entity<ImageGallery> {
        // Reading back always yields a Reference holding only the class and the stored id, never a
        // loaded instance.
        return Entity.Reference(ImageGallery::class.java, value)
    }

    @TypeConverter
    fun photoEntityToValue(entity: Entity<Photo>): String {
        // Uses the same id-only scheme as the image gallery converters.
        return entity.withReferenceOrInstance(
                { id },
                { id }
        )
    }

    @TypeConverter
    fun valueToPhotoEntity(value: String): Entity<Photo> {
        return Entity.Reference(Photo::class.java, value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        // Dates are stored as milliseconds since the epoch, and null passes through as null in
        // both directions.
        return date?.time
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

}
