/*
 * JSON helpers that read the first present key among several names and copy a JSONArray into a
 * list of strings.
 */
package com.evtetec.extensions

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.optStringWithFallback(vararg strings: String): String {
    // Keys are tried in argument order; when none is present the result is an empty string.
    val key = strings.firstOrNull { this.has(it) }
    return key?.let { this.optString(it) } ?: ""
}

fun JSONArray.toStringList(): List<String> {
    val strings = mutableListOf<String>()

    for (i in 0 until length()) {
        strings.add(this.getString(i))
    }
    return strings
}
