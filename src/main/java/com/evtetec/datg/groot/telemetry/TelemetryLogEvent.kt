package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.Groot

/**
 * The base-class for telemetry log events.
 *
 * The sole purpose of this class is to register the name and priority of the event
 * and track events with the proper parameters.
 */
abstract class TelemetryLogEvent(val name: String, val priority: TelemetryEvent.Priority) {

    internal var defaults: EventProperties = EventProperties()

    /**
     * Tracks the event
     *
     * @param properties - The [EventProperties] to attach to the event.
     */
    protected fun track(properties: EventProperties = EventProperties()) {
        Groot.log(createEvent(properties))
    }

    fun createEvent(properties: EventProperties = EventProperties()): Event {
        // event_time is written into the caller's map and overwrites any value already passed in.
        properties.put("event_time", System.currentTimeMillis())
        // Entries from properties take precedence over defaults that have the same key.
        return TelemetryEvent(name, (defaults + properties).toMutableMap(), priority)
    }
}
