/*
 * Null-tolerant helpers for org.json: reading JSONArray elements as typed lists, building object
 * lists from arrays of JSON objects by reflection, and reading single keys from a possibly null
 * JSONObject with a default for missing or JSON-null values. The public iterate variants all route
 * through one private function that calls an index getter for every position.
 */
package com.evtetec.datg.drax

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "JsonUtils"

private const val SUPPRESS_UNCHECKED_WARNING = "UNCHECKED_CAST"

/**
 * Calls func for each index from 0 to length() - 1 and collects the results eagerly into a list,
 * so an empty array gives an empty list.
 */
private fun <T : Any> JSONArray.iterate(func: (Int) -> T): Iterable<T> =
    (0 until length()).map { func(it) }

fun JSONArray.iterate() = iterate<Any>(this::get)

fun JSONArray.iterateJsonObjects() = iterate(this::getJSONObject)

fun JSONArray.iterateJsonArrays() = iterate(this::getJSONArray)

fun JSONArray.iterateStrings() = iterate(this::getString)

fun JSONArray.iterateInts() = iterate(this::getInt)

fun JSONArray.iterateLongs() = iterate(this::getLong)

fun JSONArray.iterateDoubles() = iterate(this::getDouble)

fun JSONArray.iterateBooleans() = iterate(this::getBoolean)

@Suppress(SUPPRESS_UNCHECKED_WARNING)
fun <T : Any> JSONObject?.getTypedListFromJsonObject(arrayName: String, clazz: Class<*>): List<T>? = when {
    this == null -> {
        Log.d(TAG, "JSONObject is null")
        null
    }
    // An empty object returns null here before the key is checked, so {} and a missing key both
    // give null.
    this.length() < 1 -> {
        Log.d(TAG, "Attempting to parse JSONArray, but the length is 0")
        null
    }
    !this.has(arrayName) -> {
        Log.w(TAG, "JSONObject does not contain array")
        null
    }
    else -> {
        val array = this.getJSONArray(arrayName)
        val list = ArrayList<T>(array.length())

        (0 until array.length()).mapTo(list) {
            // clazz must have a public constructor taking a single JSONObject, otherwise
            // getConstructor throws NoSuchMethodException, which is not caught.
            val constructor = clazz.getConstructor(JSONObject::class.java)
            constructor.newInstance(array.getJSONObject(it)) as T
        } as List<T>
    }
}

@Suppress(SUPPRESS_UNCHECKED_WARNING)
fun <T : Any> JSONArray?.getTypedListFromJsonArray(clazz: Class<*>): List<T>? = when {
    this == null -> null
    // As with the JSONObject variant, an empty array gives null rather than an empty list.
    this.length() < 1 -> {
        Log.d(TAG, "Attempting to parse JSONArray, but the length is 0")
        null
    }
    else -> {
        val list = ArrayList<T>(this.length())
        (0 until this.length()).mapTo(list) {
            val constructor = clazz.getConstructor(JSONObject::class.java)
            constructor.newInstance(this.getJSONObject(it)) as T
        } as List<T>
    }
}

fun JSONObject?.jsonString(key: String): String? = when {
    this == null || !this.has(key) || this.isNull(key) -> null
    else -> this.getString(key)
}

/**
 * Missing keys, a null receiver and JSON-null values all read as 0, so a stored 0 cannot be told
 * apart from an absent value.
 */
fun JSONObject?.jsonInt(key: String): Int = when {
    this == null || !this.has(key) || this.isNull(key) -> 0
    else -> this.getInt(key)
}

fun JSONObject?.jsonLong(key: String): Long = when {
    this == null || !this.has(key) || this.isNull(key) ->  0
    else -> this.getLong(key)
}

fun JSONObject?.jsonDouble(key: String): Double = when {
    this == null || !this.has(key) || this.isNull(key) -> 0.toDouble()
    else -> this.getDouble(key)
}

fun JSONObject?.jsonFloat(key: String): Float = when {
    this == null || !this.has(key) || this.isNull(key) -> 0.toFloat()
    else -> this.getDouble(key).toFloat()
}

fun JSONObject?.jsonBoolean(key: String): Boolean = when {
    this == null || !this.has(key) || this.isNull(key) -> false
    else -> this.getBoolean(key)
}

fun JSONObject?.jsonObject(key: String): JSONObject? = when {
    this == null || !this.has(key) || this.isNull(key) -> null
    else -> this.getJSONObject(key)
}

fun JSONObject?.jsonArray(key: String): JSONArray? = when {
    this == null || !this.has(key) || this.isNull(key) -> null
    else -> this.getJSONArray(key)
}
