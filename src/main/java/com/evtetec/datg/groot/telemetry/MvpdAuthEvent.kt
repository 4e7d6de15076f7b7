package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties

/**
 * Records MVPD login attempts, SSO, success, failure and logout, plus separate authN and authZ
 * outcomes, as low-priority "mvpd_auth_event" telemetry. Each method builds a new property set
 * with its own event_type and the mvpd, then passes it to track. The class sets no defaults, so
 * every call stands alone.
 */
class MvpdAuthEvent : TelemetryLogEvent("mvpd_auth_event", TelemetryEvent.Priority.LOW) {

    /**
     * The lowercase value, not the enum name, goes into authN_type, so HBA is sent as "hba".
     */
    enum class MvpdAuthNType(val value: String) {
        REGULAR("regular"),
        HBA("hba")
    }

    fun authAttempt(mvpd: String, authCode: String) = track(EventProperties().apply {
        put("event_type", "login_attempt")
        put("mvpd", mvpd)
        put("auth_code", authCode)
    })

    fun authSSO(mvpd: String) = track(EventProperties().apply {
        put("event_type", "login_sso")
        put("mvpd", mvpd)
    })

    /**
     * Unlike the other methods, mvpd and authCode may be null here, and they are put without a
     * check.
     */
    fun authSuccess(mvpd: String?, authCode: String?) = track(EventProperties().apply {
        put("event_type", "login_success")
        put("mvpd", mvpd)
        put("auth_code", authCode)
    })

    fun authFailure(mvpd: String, authCode: String, errorMessage: String? = null) =
        track(EventProperties().apply {
            put("event_type", "login_failure")
            put("mvpd", mvpd)
            put("auth_code", authCode)
            put("error_message", errorMessage)
        })

    fun authLogout(mvpd: String) = track(EventProperties().apply {
        put("event_type", "logout")
        put("mvpd", mvpd)
    })

    fun authNSuccess(mvpd: String, authNType: MvpdAuthNType) = track(EventProperties().apply {
        put("event_type", "authN_success")
        put("mvpd", mvpd)
        put("authN_type", authNType.value)
    })

    fun authNFailure(mvpd: String, authNType: MvpdAuthNType, errorMessage: String? = null) =
        track(EventProperties().apply {
            put("event_type", "authN_failure")
            put("mvpd", mvpd)
            put("authN_type", authNType.value)
            put("error_message", errorMessage)
        })

    fun authNExpired(mvpd: String) = track(EventProperties().apply {
        put("event_type", "authN_expired")
        put("mvpd", mvpd)
    })

    /**
     * authZ events carry video_id where authN events carry authN_type.
     */
    fun authZSuccess(mvpd: String, videoId: String) = track(EventProperties().apply {
        put("event_type", "authZ_success")
        put("mvpd", mvpd)
        put("video_id", videoId)
    })

    fun authZFailure(mvpd: String, videoId: String, errorMessage: String? = null) =
        track(EventProperties().apply {
            put("event_type", "authZ_failure")
            put("mvpd", mvpd)
            put("video_id", videoId)
            put("error_message", errorMessage)
        })
}
