/*
 * Serialized form of one stored telemetry event, including its own file path.
 */
package com.evtetec.datg.groot.telemetry

data class TelemetryFileData(val fullPath: String, val eventName: String, val event: Map<String, Any?>) {
}
