/*
 * Parses strings in a fixed ISO-like pattern into a Date or Calendar and returns null on a parse
 * failure; parseCalendar delegates to parseDate.
 */
package com.evtetec.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The Z is a quoted literal, so the time is read in the formatter's time zone, which defaults to
 * the device's.
 */
fun String.parseCalendar(
    simpleDateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.getDefault(),
    ),
): Calendar? {
    // The Calendar uses the default zone and locale, with its time set to the parsed instant.
    return this.parseDate(simpleDateFormat)?.let { date ->
        Calendar
            .getInstance()
            .apply { time = date }
    }
}

fun String.parseDate(
    simpleDateFormat: SimpleDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.getDefault(),
    ),
): Date? {
    return try {
        // DateFormat.parse reads from the start and does not require the whole string to match, so
        // trailing text after Z is ignored.
        simpleDateFormat.parse(this)
    } catch (e: ParseException) {
        null
    }
}
