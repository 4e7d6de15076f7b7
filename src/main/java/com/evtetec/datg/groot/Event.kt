package com.evtetec.datg.groot

/**
 * An event to be logged.
 *
 * @param name The name of the event to be logged.
 * @param logLevel The `LogLevel` of the event.
 * @param properties Properties to assist in event's characterization.
 */
abstract class Event(open val name: String, val logLevel: LogLevel, open val properties: MutableMap<String, Any?>) {
    /**
     * ConsoleWriter.writeEvent logs this string as the message text, so changing it changes
     * console output.
     */
    override fun toString() = "Event(name='$name', logLevel=$logLevel, properties=$properties)"
}
