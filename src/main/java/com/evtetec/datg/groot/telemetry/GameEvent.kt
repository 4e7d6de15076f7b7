package com.evtetec.datg.groot.telemetry

import android.util.Log
import com.evtetec.datg.groot.EventProperties

/**
 * Tracks start, exit, launch, heartbeat and error events for one game and profile as low-priority
 * "game" events. game_id and profile_id are fixed into defaults at construction, and each method
 * tracks only its own event_type plus any extra fields.
 */
class GameEvent(val gameId: String, val profileId: String) :
    TelemetryLogEvent("game", TelemetryEvent.Priority.LOW) {

    /**
     * Copies only gameId and profileId, giving a new instance with freshly built defaults.
     */
    constructor(gameEvent: GameEvent) : this(gameEvent.gameId, gameEvent.profileId)

    init {
        defaults = EventProperties().apply {
            put("game_id", gameId)
            put("profile_id", profileId)
        }
    }

    fun start() = track(EventProperties().apply {
        put("event_type", "start")
    })

    fun exit() = track(EventProperties().apply {
        put("event_type", "exit")
    })

    fun launched() = track(EventProperties().apply {
        put("event_type", "launch")
    })

    fun heartbeat(duration: Long) = track(EventProperties().apply {
        put("event_type", "heartbeat")
        put("timer", duration)
    })

    /**
     * code defaults to an empty string. message is put as throwable.message, which may be null.
     */
    fun error(throwable: Throwable, code: String = "") = track(EventProperties().apply {
        put("event_type", "error")
        put("error_code", code)
        put("message", throwable.message)
        put("stacktrace", Log.getStackTraceString(throwable))
    })
}
