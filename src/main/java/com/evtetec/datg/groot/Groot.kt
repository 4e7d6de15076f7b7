package com.evtetec.datg.groot

import java.util.concurrent.locks.ReentrantLock

/**
 * An object-oriented logger for logging types of application events for debugging
 * and informational purposes
 */
object Groot {
    private const val TAG = "Groot"

    /**
     * Each setter rebuilds the message logger, so a change applies only to messages logged
     * afterwards.
     */
    var formatters: Map<LogLevel, List<Formatter>> = emptyMap()
        set(value) {
            field = value
            reloadLogger()
        }

    /**
     * The key is the four levels combined with or(), so by default every level reaches a logcat
     * ConsoleWriter.
     */
    var writers: Map<LogLevel, List<Writer>> = mapOf(LogLevel.DEBUG.or(LogLevel.INFO).or(LogLevel.WARNING).or(LogLevel.ERROR) to listOf(ConsoleWriter()))
        set(value) {
            field = value
            reloadLogger()
        }

    /**
     * By default, messages are written synchronously under a ReentrantLock.
     */
    var executionMethod: LoggerConfiguration.ExecutionMethod = LoggerConfiguration.SynchronousExecution(ReentrantLock())
        set(value) {
            field = value
            reloadLogger()
        }

    /**
     * This must stay below formatters, writers and executionMethod, because object properties
     * initialize in declaration order. Initializers do not call the setters, so this is the only
     * build at startup.
     */
    private var logger = Logger(LoggerConfiguration(formatters, writers, executionMethod))
    /**
     * Holds events logged before load; load empties it after replaying them.
     */
    internal val pendingEvents = mutableListOf<Event>()

    /**
     * Stays null until load runs. While it is null, log(event) buffers events instead of writing
     * them.
     */
    var eventLogger: Logger? = null

    /**
     * Loads the event logger with the configuration provided. Any events logged before
     * the load are logged to the event logger at this time.
     *
     * @param configs the configs to use for the event logging.
     * @param executionMethod the execution method of the event logger.
     */
    fun load(configs: List<GrootConfiguration>, executionMethod: LoggerConfiguration.ExecutionMethod) {
        // The event logger has its own formatter and writer maps. The formatters and writers
        // properties above never reach it.
        val formatters = mutableMapOf<LogLevel, List<Formatter>>()
        val writers = mutableMapOf<LogLevel, List<Writer>>()

        for (grootConfig in configs) {
            // If two configs share a logLevel, the later one replaces the earlier one's writers
            // and formatters.
            writers[grootConfig.logLevel] = grootConfig.createWriters()
            formatters[grootConfig.logLevel] = grootConfig.createFormatters()

            // configure runs only after this config's writers and formatters are created.
            grootConfig.configure()
        }

        // Built only after every config is processed, so replayed events see the complete
        // configuration.
        synchronized(pendingEvents) {
            eventLogger = Logger(LoggerConfiguration(formatters, writers, executionMethod))

            // Pending events are replayed in the order they were logged.
            for (event in pendingEvents) {
                eventLogger?.log(event)
            }

            // Cleared only after the replay, so no buffered event is lost. Calling load again replays
            // nothing.
            pendingEvents.clear()
        }
    }

    /**
     * Logs the result of [message] in the LogLevel.DEBUG channel.
     *
     * @param message A function producing the string to be logged.
     */
    @Deprecated("This method is deprecated, use debug(message: String) instead", ReplaceWith("debug(message())", "com.evtetec.datg.groot.Groot.debug"))
    @JvmStatic
    fun debug(message: () -> String) {
        // The lambda is evaluated immediately, even when DEBUG has no writer.
        debug(message())
    }

    /**
     * Logs [message] in the LogLevel.DEBUG channel.
     *
     * @param message The string to be logged.
     */
    @JvmStatic
    fun debug(message: String) {
        // Overloads without a tag use "Groot".
        debug(TAG, message)
    }

    /**
     * Logs [message] in the LogLevel.DEBUG channel.
     *
     * @param tag The tag to be associated with the output
     * @param message The message to be logged.
     */
    @JvmStatic
    fun debug(tag: String, message: String) {
        debug(tag, message, null)
    }

    /**
     * Logs [message] in the LogLevel.DEBUG channel.
     *
     * @param message The string to be logged.
     * @param throwable An exception
     */
    @JvmStatic
    fun debug(message: String, throwable: Throwable) {
        debug(TAG, message, throwable)
    }

    /**
     * Logs [message] in the LogLevel.DEBUG channel.
     *
     * @param tag The tag to be associated with the output
     * @param message The message to be logged.
     * @param throwable An optional `Throwable`
     */
    @JvmStatic
    fun debug(tag: String, message: String, throwable: Throwable?) {
        // Every debug overload ends here.
        log(tag, message, throwable, LogLevel.DEBUG)
    }

    /**
     * Logs the result of [message] in the LogLevel.INFO channel.
     *
     * @param message A function producing the string to be logged.
     */
    @Deprecated("This method is deprecated, use info(message: String) instead", ReplaceWith("info(message())", "com.evtetec.datg.groot.Groot.debug"))
    @JvmStatic
    fun info(message: () -> String) {
        info(message())
    }

    /**
     * Logs [message] in the LogLevel.INFO channel.
     *
     * @param message The string to be logged.
     */
    @JvmStatic
    fun info(message: String) {
        info(TAG, message)
    }

    /**
     * Logs [message] in the LogLevel.INFO channel.
     *
     * @param tag The tag to be associated with the output
     * @param message The message to be logged.
     */
    @JvmStatic
    fun info(tag: String, message: String) {
        info(tag, message, null)
    }

    /**
     * Logs [message] in the LogLevel.INFO channel.
     *
     * @param message The message to be logged.
     * @param throwable An exception
     */
    @JvmStatic
    fun info(message: String, throwable: Throwable) {
        info(TAG, message, throwable)
    }

    /**
     * Logs [message] in the LogLevel.INFO channel.
     *
     * @param tag The tag to be associated with the output
     * @param message The message to be logged.
     * @param throwable An optional `Throwable`
     */
    @JvmStatic
    fun info(tag: String, message: String, throwable: Throwable?) {
        // Every info overload ends here.
        log(tag, message, throwable, LogLevel.INFO)
    }

    /**
     * Logs the result of [message] in the LogLevel.WARNING channel.
     *
     * @param message A function producing the string to be logged.
     */
    @Deprecated("This method is deprecated, use warn(message: String) instead", ReplaceWith("warn(message())", "com.evtetec.datg.groot.Groot.debug"))
    @JvmStatic
    fun warn(message: () -> String) {
        warn(message())
    }

    /**
     * Logs [message] in the LogLevel.WARNING channel.
     *
     * @param message The string to be logged.
     */
    @JvmStatic
    fun warn(message: String) {
        warn(TAG, message)
    }

    /**
     * Logs [message] in the LogLevel.WARNING channel.
     *
     * @param tag The tag to be associated with the output
     * @param message The message to be logged.
     */
    @JvmStatic
    fun warn(tag: String, message: String) {
        warn(tag, message, null)
    }

    /**
     * Logs [message] in the LogLevel.WARNING channel.
     *
     * @param message The message to be logged.
     * @param throwable An exception
     */
    @JvmStatic
    fun warn(message: String, throwable: Throwable) {
        warn(TAG, message, throwable)
    }

    /**
     * Logs [message] in the LogLevel.WARNING channel.
     *
     * @param tag The tag to be associated with the output
     * @param message The message to be logged.
     * @param throwable An optional `Throwable`
     */
    @JvmStatic
    fun warn(tag: String, message: String, throwable: Throwable?) {
        // Every warn overload ends here.
        log(tag, message, throwable, LogLevel.WARNING)
    }

    /**
     * Logs the result of [message] in the LogLevel.ERROR channel.
     *
     * @param message A function producing the string to be logged.
     */
    @Deprecated("This method is deprecated, use error(message: String) instead", ReplaceWith("error(message())", "com.evtetec.datg.groot.Groot.debug"))
    @JvmStatic
    fun error(message: () -> String) {
        error(message())
    }

    /**
     * Logs [message] in the LogLevel.ERROR channel.
     *
     * @param message The string to be logged.
     */
    @JvmStatic
    fun error(message: String) {
        error(TAG, message)
    }

    /**
     * Logs [message] in the LogLevel.ERROR channel.
     *
     * @param tag The tag to be associated with the output
     * @param message The message to be logged.
     */
    @JvmStatic
    fun error(tag: String, message: String) {
        error(tag, message, null)
    }

    /**
     * Logs [message] in the LogLevel.ERROR channel.
     *
     * @param message The message to be logged.
     * @param throwable An exception
     */
    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        error(TAG, message, throwable)
    }

    /**
     * Logs [message] in the LogLevel.ERROR channel.
     *
     * @param tag The tag to be associated with the output
     * @param message The message to be logged.
     * @param throwable An optional `Throwable`
     */
    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) {
        // Every error overload ends here.
        log(tag, message, throwable, LogLevel.ERROR)
    }

    /**
     * Logs an event, or keeps it pending while no event logger is loaded.
     *
     * @param event A descriptor that encapsulates the event to be logged.
     */
    @JvmStatic
    fun log(event: Event) {
        synchronized(pendingEvents) {
            if (eventLogger == null) {
                // This goes through the message logger at WARNING once for every buffered event.
                warn("Event logger is not configured, adding event to pending list.")
                pendingEvents.add(event)
            } else {
                // eventLogger is a mutable property, so a safe call is used instead of a smart cast.
                eventLogger?.log(event)
            }
        }
    }

    private fun log(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) {
        // Uses the logger built from the current formatters, writers and executionMethod.
        logger.log(tag, message, throwable, logLevel)
    }

    private fun reloadLogger() {
        // The previous logger is simply replaced.
        val configuration = LoggerConfiguration(formatters, writers, executionMethod)
        logger = Logger(configuration)
    }
}
