package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.LogLevel

/**
 * Holds one log message as a low-priority "log_event", entirely in defaults set at construction;
 * the class itself never calls track.
 */
internal class LogEvent(message: String, logLevel: LogLevel) :
    TelemetryLogEvent("log_event", TelemetryEvent.Priority.LOW) {

    init {
        defaults = EventProperties().apply {
            put("event_type", logLevel.description)
            put("log_message", message)
            // The time is taken when the event is constructed, not when it is sent.
            put("event_time", System.currentTimeMillis())
            put("datamodel_version", "0.4.0")
        }
    }
}
