package com.evtetec.datg.groot

/**
 * Abstract definition of how the logger should be configured, separate @[Groot] creation and
 * configuration. It includes where to write to, any formatting to be done, and the log level
 */
abstract class GrootConfiguration(val logLevel: LogLevel) {
    /**
     * Groot.load calls createWriters, then createFormatters, then configure, once per
     * configuration. Both results are keyed by logLevel.
     */
    abstract fun createWriters(): List<Writer>
    abstract fun createFormatters(): List<Formatter>

    abstract fun configure()
}
