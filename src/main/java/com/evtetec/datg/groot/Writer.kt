package com.evtetec.datg.groot

/**
 * A writer can be used to output logs to a given location for the specific [LogLevel] that have been
 * assigned to it.
 */
interface Writer {

    /**
     * Sends an [Event] for processing. The log level provided is deemed important in some way.
     * Formatter is a list of methods that can augment the message so it is more readable
     * for the end user.
     */
    fun writeEvent(event: Event, formatters: List<Formatter>?)

    /**
     * Sends a message for processing. The log level provided is deemed important in some way.
     * Formatter is a list of methods that can augment the message so it is more readable
     * for the end user.
     */
    @Deprecated("This method is deprecated, use the `Throwable?` overload instead.",
        ReplaceWith("writeMessage(tag, message, null, logLevel, formatters)"))
    /**
     * Throws by default, so an implementation must override at least one writeMessage overload.
     */
    fun writeMessage(tag: String, message: String, logLevel: LogLevel, formatters: List<Formatter>?) {
        throw UnsupportedOperationException()
    }

    /**
     * By default the throwable is dropped when delegating; override this overload to receive it.
     * If neither is overridden, every message write throws.
     */
    fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
        writeMessage(tag, message, logLevel, formatters)
    }
}
