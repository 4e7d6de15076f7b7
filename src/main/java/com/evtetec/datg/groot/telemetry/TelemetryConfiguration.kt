/*
 * Bundles the telemetry settings as a Groot configuration at the TELEMETRY log level, supplying
 * one TelemetryWriter and one TelemetryFormatter.
 */
package com.evtetec.datg.groot.telemetry

import android.content.Context
import com.evtetec.datg.groot.Formatter
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.Writer

/**
 * Telemetry Groot configuration.
 */
class TelemetryConfiguration(
        val context: Context,
        val url: String,
        val environment: Environment,
        val network: String,
        val fragmentId: String? = null,
        val messageLimit: Int = 50,
        val messageTimeout: Long? = null
): GrootConfiguration(LogLevel.TELEMETRY) {

    override fun createWriters(): List<Writer> {
        return listOf(TelemetryWriter())
    }

    override fun createFormatters(): List<Formatter> {
        return listOf(TelemetryFormatter())
    }

    /**
     * Hands this object to Telemetry.load, which builds storage capped at messageLimit and uses
     * messageTimeout, or ten seconds when null.
     */
    override fun configure() {
        Telemetry.load(this)
    }
}
