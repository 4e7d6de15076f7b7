package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer

/**
 * A [TelemetryWriter] formats [Event] objects and enqueues them with [Telemetry].
 * Writing messages is not supported.
 */
internal class TelemetryWriter : Writer {
    override fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
        // This writer only accepts events.
        throw UnsupportedOperationException()
    }

    override fun writeEvent(event: Event, formatters: List<Formatter>?) {
        // Formatters run in list order, each one receiving the previous result; a null list
        // enqueues the event unchanged.
        val event = formatters?.fold(event) { event, formatter ->
            formatter.formatEvent(event)
        } ?: event
        Telemetry.enqueue(event)
    }
}
