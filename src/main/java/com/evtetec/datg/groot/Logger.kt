package com.evtetec.datg.groot

/**
 * Groot's main class. See single method declaration for more documentation
 */
open class Logger(val configuration: LoggerConfiguration) {

    /**
     * Enables the ability to log
     */
    var enabled: Boolean = true

    /**
     * Logs a string [message]. This will also send along the provided [logLevel] so you can determine the importance of the
     * log. A [tag] must also be passed. This tag can be anything that you can pass along to describe the log.
     */
    @PublishedApi
    internal fun log(tag: String, message: String, logLevel: LogLevel) {
        // A null throwable routes through the same path as a throwable-carrying log.
        log(tag, message, null, logLevel)
    }

    /**
     * Logs a string [message]. This will also send along the provided [logLevel] so you can determine the importance of the
     * log. A [tag] must also be passed. This tag can be anything that you can pass along to describe the log.
     *
     * If the log relates to a recoverable throwable then you should pass the throwable. Some [Writer] may
     * output the stacktrace as well as some remediation instructions.
     */
    @PublishedApi
    internal fun log(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) {
        execute { logMessage(tag, message, throwable, logLevel) }
    }

    /**
     * Logs an [Event]. The event's own log level determines which writers receive it.
     */
    @PublishedApi
    internal fun log(event: Event) {
        execute { logEvent(event) }
    }

    private fun logEvent(event: Event) {
        // Writer keys are single-bit levels after LoggerConfiguration regroups them, so a combined
        // level passed here matches no key and nothing is written.
        if (configuration.writers.containsKey(event.logLevel)) {
            // May be null when a level has writers but no formatters; writers must accept a null
            // list.
            val formatters = configuration.formatters[event.logLevel]
            val writers = configuration.writers[event.logLevel]

            writers?.forEach { it.writeEvent(event, formatters) }
        }
    }

    private fun logMessage(
        tag: String,
        message: String,
        throwable: Throwable?,
        logLevel: LogLevel
    ) {
        if (configuration.writers.containsKey(logLevel)) {
            val formatters = configuration.formatters[logLevel]
            val writers = configuration.writers[logLevel]

            writers?.forEach { writer ->
                writer.writeMessage(tag, message, throwable, logLevel, formatters)
            }
        }
    }

    /**
     * An internal method to handle logging tasks based on the configured [ExecutionMethod]
     */
    private fun execute(function: () -> Unit) {
        // The flag is read when the task is submitted, so with asynchronous execution tasks
        // already queued still run after logging is disabled.
        if (enabled) {
            configuration.executionMethod.execute(function)
        }
    }
}
