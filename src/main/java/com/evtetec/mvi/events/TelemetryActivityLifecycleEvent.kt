/*
 * Defines the telemetry events sent for Activity lifecycle changes. Launched and SessionStart
 * carry the launching Intent and a recent-history flag, Resume carries the Activity itself, and
 * the other events are argument-free singletons.
 */
package com.evtetec.mvi.events

import android.app.Activity
import android.content.Intent

import com.evtetec.telx.TelxEvent

/**
 * Activity lifecycle telemetry events, sent through the TelX Courier.
 */
sealed class TelemetryActivityLifecycleEvent : TelxEvent {

    /**
     * fromRecentHistory is true when the Intent's launched-from-history flag bit is set.
     */
    data class Launched(val intent: Intent, val fromRecentHistory: Boolean) :
        TelemetryActivityLifecycleEvent()

    data class SessionStart(val intent: Intent, val fromRecentHistory: Boolean) :
        TelemetryActivityLifecycleEvent()

    object Created : TelemetryActivityLifecycleEvent()

    data class Resume(val activity: Activity) :
        TelemetryActivityLifecycleEvent()

    object Pause : TelemetryActivityLifecycleEvent()

    object SessionStop : TelemetryActivityLifecycleEvent()

    object Start : TelemetryActivityLifecycleEvent()

    object SaveInstanceState : TelemetryActivityLifecycleEvent()

    object Stop : TelemetryActivityLifecycleEvent()

    object Destroyed : TelemetryActivityLifecycleEvent()
}
