package com.evtetec.datg.groot.telemetry

import android.util.Log
import com.evtetec.datg.groot.EventProperties

/**
 * Reports several kinds of error as one high-priority "error_event" telemetry event. Each method
 * builds a fresh property set with its own event_type, the code, the message and the stack trace
 * text, then passes it to track. The class sets no defaults of its own, so every call carries all
 * of its fields. Code assembles a hyphen-joined error code string.
 */
class ErrorEvent : TelemetryLogEvent("error_event", TelemetryEvent.Priority.HIGH) {
    /**
     * Joins the five parts in fixed order with hyphens:
     * Code("app","video","player","load","timeout") gives "app-video-player-load-timeout".
     * toString returns the same text, so a Code can go straight into a string template.
     */
    class Code(val source: String, val domain: String, val component: String, val element: String, val error: String) {
        fun get() = "$source-$domain-$component-$element-$error"

        override fun toString(): String = get()
    }

    @JvmOverloads
    fun error(
        code: String,
        message: String,
        stackTrace: Throwable? = null
    ) = track(EventProperties().apply {
        put("event_type", "error")
        put("error_code", code)
        put("message", message)
        put("stacktrace", Log.getStackTraceString(stackTrace))
    })

    @JvmOverloads
    fun adError(
        code: String,
        message: String,
        stackTrace: Throwable? = null,
        creativeId: String? = null,
        asset: String? = null,
        renditionId: String? = null,
        adFormat: String? = null,
        adType: String? = null,
        videoId: String? = null
    ) {
        // The ad details go into one message text rather than separate keys. A null field prints
        // as "null", so creativeId = null gives "creative ID: null. ".
        var error = "message: $message. "
        error += "creative ID: $creativeId. "
        error += "asset: $asset."
        error += "rendition ID: $renditionId. "
        error += "ad format: $adFormat. "
        error += "ad type: $adType"
        track(EventProperties().apply {
            put("event_type", "ad_error")
            put("error_code", code)
            put("message", error)
            put("stacktrace", Log.getStackTraceString(stackTrace))
            // Unlike the ad details, videoId gets its own key, and only when it is non-null.
            videoId?.let {
                put("video_id", it)
            }
            put("datamodel_version", "0.4.1")
        })
    }

    @JvmOverloads
    fun pageError(
        code: String,
        message: String,
        stackTrace: Throwable? = null
    ) = track(EventProperties().apply {
        put("event_type", "page_error")
        put("error_code", code)
        put("message", message)
        put("stacktrace", Log.getStackTraceString(stackTrace))
    })

    @JvmOverloads
    fun apiError(
        code: String,
        message: String,
        request: String,
        response: String,
        stackTrace: Throwable? = null
    ) = track(EventProperties().apply {
        put("event_type", "api_error")
        put("error_code", code)
        put("message", message)
        put("api_request", request)
        put("api_response", response)
        put("stacktrace", Log.getStackTraceString(stackTrace))
    })

    @JvmOverloads
    fun videoError(
        code: String,
        message: String,
        stackTrace: Throwable? = null,
        videoId: String? = null
    ) = track(EventProperties().apply {
        put("event_type", "video_error")
        put("error_code", code)
        put("message", message)
        put("stacktrace", Log.getStackTraceString(stackTrace))
        videoId?.let {
            put("video_id", it)
        }
    })

    @JvmOverloads
    fun mvpdError(
        code: String,
        message: String,
        stackTrace: Throwable? = null
    ) = track(EventProperties().apply {
        put("event_type", "mvpd_error")
        put("error_code", code)
        put("message", message)
        put("stacktrace", Log.getStackTraceString(stackTrace))
    })

    @JvmOverloads
    fun gameError(
        code: String,
        message: String,
        stackTrace: Throwable? = null
    ) = track(EventProperties().apply {
        put("event_type", "game_error")
        put("error_code", code)
        put("message", message)
        put("stacktrace", Log.getStackTraceString(stackTrace))
    })
}
