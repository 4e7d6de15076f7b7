package com.evtetec.model.article.persistence

import androidx.room.TypeConverter
import com.evtetec.model.article.HeadlineLevel
import com.evtetec.model.article.TextFormat

/**
 * All article related converters.
 */
class ArticleConverters {

    /**
     * Converts [HeadlineLevel] to string.
     *
     * @param value [HeadlineLevel].
     * @return String.
     */
    @TypeConverter
    fun headlineLevelToValue(value: HeadlineLevel) = value.name

    /**
     * Converts string to [HeadlineLevel].
     *
     * @param value String.
     * @return [HeadlineLevel].
     */
    @TypeConverter
    fun valueToHeadlineLevel(value: String): HeadlineLevel = HeadlineLevel.valueOf(value)

    /**
     * Converts [TextFormat] to string.
     *
     * @param type [TextFormat].
     * @return String.
     */
    @TypeConverter
    fun textFormatToValue(type: TextFormat) = type.name

    /**
     * Converts string to [TextFormat].
     *
     * @param value String.
     * @return [TextFormat].
     */
    @TypeConverter
    fun valueToTextFormat(value: String): TextFormat = TextFormat.valueOf(value)

}
