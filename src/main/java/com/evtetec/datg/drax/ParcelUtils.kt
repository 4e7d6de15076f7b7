/*
 * Writes nullable values to an Android Parcel and reads them back. Lists, maps, parcelables and
 * booleans get a leading marker byte, 1 when present and 0 for null. Enums are stored as their
 * ordinal, with -1 for null, and dates as epoch milliseconds, with 0 for null. A parcel has no
 * field tags, so each reader must be called in the same order as its matching writer. The
 * Class-taking readers are deprecated and do the same work as the reified ones.
 */
@file:JvmName("ParcelUtils")

package com.evtetec.datg.drax

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The following methods exist as an attempt at null-safe parceling of of kotlin data classes.
 */

private const val FALSE_BYTE: Byte = 0
private const val TRUE_BYTE: Byte = 1

inline fun <T: Parcelable> Parcel.writeParcelTypedList(value: List<T>?) {

    if (value == null) {
        writeByte(0.toByte())
        return
    }
    writeByte(1.toByte())
    writeTypedList(value)
}

inline fun <T: Parcelable> Parcel.readParcelTypedList(creator: Parcelable.Creator<T>): List<T>? {

    // Any marker other than 1 returns null without reading further, so the reads only line up if
    // the writes were made in the same order.
    if (readByte() == 1.toByte()) {
        val value = arrayListOf<T>()
        readTypedList(value, creator)
        return value
    }

    return null
}

inline fun <T> Parcel.writeParcelList(value: List<T>?) {

    if (value == null) {
        writeByte(0.toByte())
        return
    }
    writeByte(1.toByte())
    writeList(value)
}

inline fun <reified T> Parcel.readParcelList(): List<T>? {

    if (readByte() == 1.toByte()) {
        val value = arrayListOf<T>()
        // The class loader of T is used to resolve element classes; the cast only widens the type
        // so readList will accept the new list.
        readList(value as List<*>, T::class.java.classLoader)
        return value
    }

    return null
}

@Deprecated(message = "This method is deprecated, use readParcelList() instead", replaceWith = ReplaceWith("readParcelList()", "com.evtetec.datg.drax"))
inline fun <T> Parcel.readParcelList(clazz: Class<T>): List<T>? {

    if (readByte() == 1.toByte()) {
        val value = arrayListOf<T>()
        readList(value as List<*>, clazz.classLoader)
        return value
    }

    return null
}

inline fun <K, V> Parcel.writeParcelMap(value: Map<K, V>?) {

    if (value == null) {
        writeByte(0.toByte())
        return
    }
    writeByte(1.toByte())
    writeMap(value)
}

inline fun <reified K, reified V> Parcel.readParcelMap(): Map<K, V>? {

    if (readByte() == 1.toByte()) {
        val value = mutableMapOf<K, V>()
        // readMap takes a single class loader, so V's loader resolves both the keys and the
        // values.
        readMap(value as Map<*,*>, V::class.java.classLoader)
        return value
    }

    return null
}

@Deprecated(message = "This method is deprecated, use readParcelMap() instead", replaceWith = ReplaceWith("readParcelMap()", "com.evtetec.datg.drax"))
inline fun <K, V> Parcel.readParcelMap(clazz: Class<V>): Map<K, V>? {

    if (readByte() == 1.toByte()) {
        val value = mutableMapOf<K, V>()
        readMap(value as Map<*,*>, clazz.classLoader)
        return value
    }

    return null
}

fun Parcel.writeParcelEnum(value: Enum<*>?) {

    // Ordinals start at 0, so -1 never collides with a real constant.
    writeInt(value?.ordinal ?: -1)
}

inline fun <reified T: Enum<*>> Parcel.readParcelEnum(): T? {

    val ordinal = readInt()
    if (ordinal < 0) {
        return null
    }

    // The ordinal indexes declaration order, so reordering the constants between write and read
    // changes the decoded value; an ordinal past the last constant throws.
    return T::class.java.enumConstants[ordinal]
}

@Deprecated(message = "This method is deprecated, use readParceEnum() instead", replaceWith = ReplaceWith("readParcelEnum()", "com.evtetec.datg.drax"))
fun <T: Enum<*>> Parcel.readParcelEnum(clazz: Class<T>): T? {

    val ordinal = readInt()
    if (ordinal < 0) {
        return null
    }

    return clazz.enumConstants[ordinal]
}

fun Parcel.writeParcelParcelable(value: Parcelable?, flags: Int) {

    if (value == null) {
        writeByte(0.toByte())
        return
    }
    writeByte(1.toByte())
    writeParcelable(value, flags)
}

inline fun <reified T: Parcelable> Parcel.readParcelParcelable(): T? {

    if (readByte() == 1.toByte()) {
        // The marker has already been consumed here, so readParcelable starts at the data that
        // writeParcelable wrote.
        return readParcelable(T::class.java.classLoader)
    }
    return null
}

@Deprecated(message = "This method is deprecated, use readParcelParcelable() instead", replaceWith = ReplaceWith("readParcelParcelable()", "com.evtetec.datg.drax"))
fun <T: Parcelable> Parcel.readParcelParcelable(clazz: Class<T>): T? {

    if (readByte() == 1.toByte()) {
        return readParcelable(clazz.classLoader)
    }
    return null
}

fun Parcel.writeBoolean(value: Boolean?) {

    if (value == null) {
        writeByte(0.toByte())
        return
    }
    writeByte(1.toByte())
    // A non-null Boolean takes two bytes: the presence marker, then 1 for true or 0 for false.
    val booleanValue: Byte = if (value) 1 else 0
    writeByte(booleanValue)
}

fun Parcel.readBoolean(): Boolean? {

    val hasValue = readByte()
    if (hasValue == 1.toByte()) {
        val value = readByte()
        // Any nonzero byte reads back as true.
        return value != 0.toByte()
    }
    return null
}

fun Parcel.readDate(): Date? {

    return readLong().let { milliseconds ->
        if (milliseconds == 0L) {
            null
        } else {
            Date(milliseconds)
        }
    }
}

fun Parcel.writeDate(date: Date?) {

    date?.apply {
        // Writes one long in both cases, so readDate always consumes exactly one long.
        writeLong(time)
    } ?: writeLong(0L)
}
