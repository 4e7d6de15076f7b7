/*
 * Defines a Groot event at the TELEMETRY level that carries a priority alongside its name and
 * properties.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.LogLevel

open class TelemetryEvent(name: String,
                          properties: MutableMap<String, Any?>,
                          val priority: Priority) : Event(name, properties = properties, logLevel = LogLevel.TELEMETRY) {

    /**
     * Equality and hashing look only at priority, so two events with different names or properties
     * but the same priority compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelemetryEvent) return false
        return priority == other.priority
    }

    override fun hashCode(): Int {
        return priority.hashCode()
    }

    override fun toString(): String {
        return "TelemetryEvent(priority=$priority)"
    }

    /**
     * Priority of event.  HIGH priority events are of higher importance than LOW.
     */
    enum class Priority { LOW, HIGH }
}
