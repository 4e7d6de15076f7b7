/*
 * Converts between nullable strings, dates and epoch-millisecond longs, returning null instead of
 * throwing when the input is null, blank, zero or unparseable.
 */
package com.evtetec.datg.drax

import android.util.Log
import java.text.DateFormat
import java.text.ParseException
import java.util.Date

private const val TAG = "DateUtils"

fun String?.getDateFromString(dateFormat: DateFormat): Date? =
    try {
        when (this) {
            null -> null
            else -> when {
                // Blank or whitespace-only strings give null without calling the formatter.
                this.isNotBlank() -> dateFormat.parse(this)
                else -> null
            }
        }
    } catch (e: ParseException) {
        Log.e("DateUtils", "Error parsing Date from String: ${e.message}")
        null
    } catch (e: NumberFormatException) {
        Log.e("DateUtils", "Error parsing Date from String: ${e.message}")
        null
    }


fun Date?.getStringFromDate(dateFormat: DateFormat): String? = when (this) {
    null -> null
    else -> dateFormat.format(this)
}

fun Long.getDateFromLong(): Date? = when (this) {
    // A zero timestamp is treated as no date, so 0L gives null.
    0.toLong() -> null
    else -> Date(this)
}
