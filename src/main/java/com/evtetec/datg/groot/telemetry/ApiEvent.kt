/*
 * Reports HTTP responses as "api_event" telemetry entries at low priority, either from raw values
 * or from a Response whose fields and headers are unpacked into the first overload.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.rocket.Response

class ApiEvent : TelemetryLogEvent("api_event", TelemetryEvent.Priority.LOW) {

    fun response(
        responseStatus: Int,
        requestUrl: String,
        responseDuration: Int,
        responseSize: Int,
        node: String?,
        dataCenter: String?,
        availabilityZone: String?,
        traceId: String?
    ) {
        // Telemetry requests themselves are not tracked
        if (requestUrl.contains("telemetry", ignoreCase = true)) {
            // The match is a case-insensitive substring test on the whole URL, so a host, path or
            // query containing "Telemetry" is skipped.
            return
        }

        val properties = EventProperties().apply {
            put("event_type", "api_event")
            // The status is sent as a string, e.g. 404 becomes "404", while duration and size stay
            // numeric.
            put("response_status", responseStatus.toString())
            put("request_url", requestUrl)
            put("response_duration", responseDuration)
            put("response_size", responseSize)
            put("node", node)
            put("data_center", dataCenter)
            put("availability_zone", availabilityZone)
            put("trace_id", traceId)
        }

        track(properties)
    }

    fun response(response: Response) {
        // When the response has no headers, node, data center, availability zone and trace id are
        // all passed as null.
        val headers = response.headers

        response(
            response.code,
            response.requestUrl,
            response.duration.toInt(),
            response.contentLength.toInt(),
            headers?.get("node"),
            headers?.get("data_center"),
            headers?.get("availability_zone"),
            headers?.get("X-DATG-Trace-Id")
        )
    }
}
