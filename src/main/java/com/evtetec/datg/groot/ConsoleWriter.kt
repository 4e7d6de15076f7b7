/*
 * Writes log lines to the console. writeMessage runs the message through any formatters in list
 * order, then passes the result to the chosen Method. That Method either prints it to standard
 * output or calls the logcat function for its level. writeEvent uses the same path.
 */
package com.evtetec.datg.groot

import android.util.Log

/**
 * The console writer is responsible for logging messages from the Groot logger to a
 * pre-defined message writer. The message writer can be one of two:
 *     * logcat - see `Log.d`, `Log.i`, `Log.w`, and `Log.e`
 *     * print - see `System.out.println`
 */
class ConsoleWriter(val method: Method = Method.LOGCAT) : Writer {

    enum class Method {
        PRINT {
            override fun print(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) {
                // PRINT ignores the log level and joins the tag and message with one space.
                println("%s %s".format(tag, message))
                if (throwable != null) {
                    println(Log.getStackTraceString(throwable))
                }
            }
        },
        LOGCAT {
            override fun print(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel) {
                // Any level other than these four is written with Log.i.
                when (logLevel) {
                    LogLevel.DEBUG -> Log.d(tag, message, throwable)
                    LogLevel.INFO -> Log.i(tag, message, throwable)
                    LogLevel.WARNING -> Log.w(tag, message, throwable)
                    LogLevel.ERROR -> Log.e(tag, message, throwable)
                    else -> Log.i(tag, message, throwable)
                }
            }
        };

        abstract fun print(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel)
    }

    override fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?) {
        // Each formatter receives the previous one's output, so formatters [A, B] give
        // B(A(message)). A null list leaves the message unchanged.
        val processedMessage = formatters?.fold(message) { acc: String, formatter: Formatter ->
            formatter.formatMessage(acc, throwable, logLevel)
        } ?: message

        method.print(tag, processedMessage, throwable, logLevel)
    }

    override fun writeEvent(event: Event, formatters: List<Formatter>?) {
        // The event's name becomes the tag and its toString text the message. It is always logged
        // at DEBUG, whatever the event's own logLevel.
        writeMessage(event.name, event.toString(), throwable = null, logLevel = LogLevel.DEBUG, formatters = formatters)
    }
}
