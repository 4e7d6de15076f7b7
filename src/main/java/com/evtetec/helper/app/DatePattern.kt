package com.evtetec.helper.app

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

enum class DatePattern(val pattern: String) {
    UTC("yyyy-MM-dd'T'HH:mm:ssX"),
    SHORT_MONTH_DAY_YEAR("MMM d, yyyy")
}

/**
 * Reads [date] written in [from] as UTC and writes it in [to], in the device's time zone when
 * [localTimeZone] is true, else in UTC. Throws ParseException when [date] does not fit [from].
 */
fun dateWithTimeZone(from: DatePattern, to: DatePattern, date: String, localTimeZone: Boolean): String {
    val utc = TimeZone.getTimeZone("UTC")
    val parsed = SimpleDateFormat(from.pattern, Locale.US).apply { timeZone = utc }.parse(date)!!
    return SimpleDateFormat(to.pattern, Locale.getDefault())
        .apply { timeZone = if (localTimeZone) TimeZone.getDefault() else utc }
        .format(parsed)
}
