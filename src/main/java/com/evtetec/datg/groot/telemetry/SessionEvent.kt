/*
 * Builds "session_event" telemetry at high priority for a user's session. The constructor writes
 * the user, auth, location, provider and connection details once into the base class's defaults.
 * sessionStart and sessionUpdate each build a small per-call property set holding the event type
 * and the current session id, then pass it to track. Only the start event adds entry screen,
 * referrer and search keywords, so those three are kept as private properties instead of being
 * used only during construction.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.formatSwId

class SessionEvent(
    userType: SessionUserType,
    userId: String,
    userIdSender: String? = null,
    oneIdAuthStatus: AuthStatus,
    mvpdAuthStatus: AuthStatus,
    ipAddress: String? = null,
    lbsZipCode: String? = null,
    lbsLatitude: String? = null,
    lbsLongitude: String? = null,
    affiliate: String,
    mvpd: String? = null,
    mvpdId: String,
    mvpdMui: String,
    connectionType: String,
    private val entryScreen: String? = null,
    private val referrer: String? = null,
    private val searchKeywords: String?,
    isp: String?,
    dma: String? = null,
    profileId: String? = null
) : TelemetryLogEvent("session_event", TelemetryEvent.Priority.HIGH) {

    init {
        defaults = EventProperties().apply {
            put("user_type", userType.value)
            // The user id is passed through formatSwId before logging rather than stored as given.
            put("user_id", userId.formatSwId())
            put("user_id_sender", userIdSender)
            put("oneid_auth_status", oneIdAuthStatus.value)
            put("mvpd_auth_status", mvpdAuthStatus.value)
            put("ip", ipAddress)
            put("lbs_zip_code", lbsZipCode)
            put("lbs_lat", lbsLatitude)
            put("lbs_long", lbsLongitude)
            put("affiliate", affiliate)
            put("mvpd", mvpd)
            put("mvpd_id", mvpdId)
            put("mui", mvpdMui)
            put("connection_type", connectionType)
            put("isp", isp)
            put("dma", dma)
            put("profile_id", profileId)
        }
    }

    fun sessionUpdate() {
        session(type = Type.UPDATE)
    }

    /**
     * Internal, unlike sessionUpdate, so only code in this module can emit the start event.
     */
    internal fun sessionStart() {
        session(type = Type.START)
    }

    private fun session(type: Type) {
        val properties: EventProperties = EventProperties().apply {
            put("event_type", type.value)
            // The session id is read from TelemetrySessionManager at the moment of each call, not
            // at construction, so an update sent after the manager's id changes carries the new
            // id.
            put("session_id", TelemetrySessionManager.sessionId)

            if (type == Type.START) {
                put("entry_screen", entryScreen)
                put("referrer", referrer)
                put("search_keywords", searchKeywords)
            }
        }

        track(properties)
    }

    enum class AuthStatus(val value: String) {
        /**
         * Auth status is logged as "1" or "0" rather than as a name.
         */
        AUTHENTICATED(value = "1"),
        UNAUTHENTICATED(value = "0")
    }

    enum class Type(val value: String) {
        START(value = "session_started"),
        UPDATE(value = "updated")
    }

    enum class SessionUserType(val value: String) {
        ANONYMOUS(value = "anonymous"),
        ONE_ID(value = "oneid")
    }
}
