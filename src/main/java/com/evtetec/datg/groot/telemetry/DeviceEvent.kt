/*
 * Describes the device and app as a high-priority "device_event" telemetry event. The
 * constructor's arguments are fixed once into defaults, and deviceDetected then tracks a small
 * per-call payload holding the default user agent.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.rocket.Rocket

class DeviceEvent(
    deviceId: String,
    brandId: String,
    deviceFamily: String,
    deviceModel: String,
    operatingSystem: String,
    osVersion: String,
    screenResolution: String,
    appName: String,
    appVersion: String,
    appBuildNumber: String,
    environment: Environment,
    advertiserId: String?,
    vendorId: String?,
    appId: String
) : TelemetryLogEvent("device_event", TelemetryEvent.Priority.HIGH) {

    init {
        // Built once in init from the constructor arguments, so different device or app details
        // need a new instance. advertiserId and vendorId may be null and are put as they are.
        defaults = EventProperties().apply {
            put("event_type", "device_event")

            put("device_id", deviceId)
            put("brand_id", brandId)
            put("device_family", deviceFamily)
            put("device_model", deviceModel)
            put("os", operatingSystem)
            put("os_version", osVersion)
            put("screen_resolution", screenResolution)
            put("app_name", appName)
            put("app_version", appVersion)
            put("app_build_number", appBuildNumber)
            put("environment", environment.appEnvironment())
            put("advertiser_id", advertiserId)
            put("vendor_id", vendorId)
            put("app_id", appId)
        }
    }

    /**
     * Puts only user_agent and no event_type; the only event_type in this class is the one in
     * defaults.
     */
    fun deviceDetected() = track(EventProperties().apply {
        with(Rocket) {
            put("user_agent", getDefaultUserAgent())
        }
    })
}
