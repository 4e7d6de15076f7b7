/*
 * Puts the current local time, to the millisecond, in front of each message and returns events
 * unchanged.
 */
package com.evtetec.datg.groot

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formatter that outputs the time before every message
 *
 */
class TimestampFormatter : Formatter {

    var timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun formatMessage(message: String, throwable: Throwable?, logLevel: LogLevel): String {
        val time = timestampFormat.format(Date())
        // The result is the time, a slash, a space, then the message.
        return "$time/ $message"

    }

    override fun formatEvent(event: Event): Event = event
}
