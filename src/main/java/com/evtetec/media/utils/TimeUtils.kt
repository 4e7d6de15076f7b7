/*
 * Turns a duration in milliseconds into a clock-style string: stringForTime splits it into hours,
 * minutes and seconds, and formatTime picks the pattern, using an hours form whenever hours are
 * nonzero and otherwise the pattern of the given TimeFormat.
 */
@file:JvmName("TimeUtilsKt")

package com.evtetec.media.utils

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val INITIAL_TIME = "0:00"

fun stringForTime(timeMs: Int, format: TimeFormat): String {
    // Zero and negative times give "0:00" whatever the format.
    return if (timeMs <= 0) {
        INITIAL_TIME
    } else {
        // Seconds and minutes wrap within their unit while hours do not: 3,725,000 ms gives 1 h, 2
        // min, 5 s.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs.toLong()) % TimeUnit.MINUTES.toSeconds(1)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs.toLong()) % TimeUnit.HOURS.toMinutes(1)
        val hours = TimeUnit.MILLISECONDS.toHours(timeMs.toLong())

        formatTime(format, hours, minutes, seconds)
    }
}

fun formatTime(format: TimeFormat, hours: Long, minutes: Long, seconds: Long): String {
    val formatter = Formatter(Locale.getDefault())

    // With hours the chosen format is ignored, so 1 h 2 min 5 s prints "1:02:05"; without them 65
    // s prints "01:05" with TrailingZero or "1:05" with NoTrailingZero.
    return if ( hours > 0) {
        formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
    } else {
        when (format) {
            TimeFormat.TrailingZero -> {
                formatter.format(TimeFormat.TrailingZero.format, minutes, seconds).toString()
            }
            TimeFormat.NoTrailingZero -> {
                formatter.format(TimeFormat.NoTrailingZero.format, minutes, seconds).toString()
            }
        }
    }
}
