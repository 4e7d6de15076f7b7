/*
 * Holds the current session id for the whole process. newSession replaces it with a fresh random
 * UUID and then notifies the session event.
 */
package com.evtetec.datg.groot.telemetry

import android.content.Context
import java.util.UUID

object TelemetrySessionManager {

    var sessionId: String = UUID.randomUUID().toString()
        private set

    fun newSession(context: Context, sessionEvent: SessionEvent) {
        // Assigned first, so sessionStart already sees the new id.
        sessionId = UUID.randomUUID().toString()
        sessionEvent.sessionStart()
    }
}
