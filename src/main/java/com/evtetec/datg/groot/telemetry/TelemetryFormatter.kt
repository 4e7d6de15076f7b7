package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.LogLevel
import java.util.UUID

/**
 * A [TelemetryFormatter] adds the telemetry data model properties (ids, session,
 * data model version, environment, network and fragment) to each [Event].
 */
class TelemetryFormatter : Formatter {

    override fun formatEvent(event: Event): Event {
        event.properties.put("event_id", UUID.randomUUID())
        event.properties.put("session_id", TelemetrySessionManager.sessionId)
        // A version the event already carries is kept; only events without one get the default.
        if (!event.properties.containsKey("datamodel_version")) {
            event.properties.put("datamodel_version", "0.4.0")
        }
        // With no config set, app_environment and network are still stored, as null.
        event.properties.put("app_environment", Telemetry.config?.environment?.appEnvironment()?.toInt())
        event.properties.put("network", Telemetry.config?.network)
        // Unlike the keys above, fragment_id is added only when configured.
        Telemetry.config?.fragmentId?.let {
            event.properties.put("fragment_id", it)
        }
        return event
    }
}
