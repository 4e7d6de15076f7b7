package com.evtetec.persistence

import androidx.room.TypeConverter

/**
 * Stores a value as a string through the two given functions; null stays null both ways.
 */
abstract class StringTypeConverter<T>(
    private val objectToString: (T) -> String,
    private val stringToObject: (String) -> T
) {
    @TypeConverter
    fun serialize(value: T?): String? = value?.let(objectToString)

    @TypeConverter
    fun deserialize(value: String?): T? = value?.let(stringToObject)
}
