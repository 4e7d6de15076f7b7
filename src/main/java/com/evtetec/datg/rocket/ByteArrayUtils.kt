/*
 * Null-safe extensions decode a byte array as UTF-8 text, then optionally parse that text as JSON.
 */
@file:JvmName("ByteArrayUtils")

package com.evtetec.datg.rocket

import org.json.JSONArray
import org.json.JSONObject

fun ByteArray?.decodeString(): String? = this?.run { String(this, Charsets.UTF_8) }

fun ByteArray?.decodeJsonObject() = decodeString()?.run { JSONObject(this) }

fun ByteArray?.decodeJsonArray() = decodeString()?.run { JSONArray(this) }
