/*
 * Reports app lifecycle events as "app_event" telemetry entries at low priority, each method
 * sending one event_type with at most a description or launch number. launch is the only method
 * that does more than track: it starts a new telemetry session and reports the device before the
 * launch itself is tracked. trackLaunch records the launch without either of those steps.
 */
package com.evtetec.datg.groot.telemetry

import android.content.Context
import com.evtetec.datg.groot.EventProperties

class AppEvent : TelemetryLogEvent("app_event", TelemetryEvent.Priority.LOW) {

    fun launch(
        context: Context,
        sessionEvent: SessionEvent,
        deviceEvent: DeviceEvent,
        description: String,
        launchNumber: Int
    ) {
        TelemetrySessionManager.newSession(context, sessionEvent)
        deviceEvent.deviceDetected()

        trackLaunch(description, launchNumber)
    }

    /**
     * Internal, so only code in the same module can record a launch without starting a session.
     */
    internal fun trackLaunch(description: String, launchNumber: Int) {
        val properties = EventProperties().apply {
            put("event_type", "app_launched")
            put("description", description)
            put("launch_number", launchNumber)
        }

        track(properties)
    }

    fun initialize() {
        val properties = EventProperties().apply {
            put("event_type", "app_initialized")
        }

        track(properties)
    }

    fun background() {
        val properties = EventProperties().apply {
            put("event_type", "app_background")
        }

        track(properties)
    }

    fun foreground() {
        val properties = EventProperties().apply {
            put("event_type", "app_foreground")
        }

        track(properties)
    }


    fun crash() {
        val properties = EventProperties().apply {
            put("event_type", "app_crash")
        }

        track(properties)
    }

    fun forcedUpdate() {
        val properties = EventProperties().apply {
            put("event_type", "app_forced_update")
        }

        track(properties)
    }

    fun optionalUpdate() {
        val properties = EventProperties().apply {
            put("event_type", "app_optional_update")
        }

        track(properties)
    }

    fun maintenanceMode() {
        val properties = EventProperties().apply {
            put("event_type", "app_maintenance_mode")
        }

        track(properties)
    }

    /**
     * The feedback text goes under description, the same key app_launched uses.
     */
    fun feedbackSubmit(description: String) {
        val properties = EventProperties().apply {
            put("event_type", "app_feedback_submitted")
            put("description", description)
        }

        track(properties)
    }

    fun deeplink(deeplink: String) {
        val properties = EventProperties().apply {
            put("event_type", "app_deep_link")
            // The deep link is sent under description, not a key of its own, so it shares that
            // field with feedback and launch events.
            put("description", deeplink)
        }

        track(properties)
    }
}
