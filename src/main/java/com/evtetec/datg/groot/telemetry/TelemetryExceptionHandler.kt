/*
 * Wraps an uncaught-exception handler: on a crash it logs the message, calls AppEvent().crash(),
 * then forwards the thread and exception to the wrapped handler when one exists.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Groot

class TelemetryExceptionHandler(val originalHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    private companion object {
        const val TAG = "TelemetryExceptionHandler"
    }

    override fun uncaughtException(thread: Thread?, exception: Throwable?) {
        Groot.debug(TAG, "handling crash event due to ${exception?.message}")
        AppEvent().crash()
        originalHandler?.uncaughtException(thread, exception)
    }
}
