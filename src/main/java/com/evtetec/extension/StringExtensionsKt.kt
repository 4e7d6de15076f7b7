package com.evtetec.extension

import java.util.Locale

fun String.toUtf8ByteArray() = toByteArray(Charsets.UTF_8)

/**
 * Receiver to expose default [Locale] replacement for [String.lowercase] APIs.
 */
fun String.toDefaultLocaleLowerCase() = lowercase(Locale.getDefault())

/**
 * See above, but uses the [Locale.ENGLISH] locale.
 */
fun String.toEnglishLocalLowerCase() = lowercase(Locale.ENGLISH)

/**
 * Inverse operation for isNullOrBlank.  Returns receiver when not null or blank, null otherwise.
 */
fun String?.takeUnlessNullOrBlank(): String? = takeUnless { it.isNullOrBlank() }

/**
 * Return an [Int] if the string represents an [Int], null otherwise
 */
fun String?.toIntOrNull() = try {
    // A null receiver yields null without attempting to parse.
    this?.toInt()
} catch (e: NumberFormatException) {
    // Non-numeric or out-of-range text such as "3000000000" also yields null.
    null
}
