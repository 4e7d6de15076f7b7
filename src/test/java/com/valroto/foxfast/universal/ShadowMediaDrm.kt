/*
 * All state lives in each shadow instance. openSession hands out numbered ids, and getKeyRequest
 * records the key type. provideKeyResponse files the licence under its scope and returns it as the
 * key set id only for offline keys. restoreKeys files a key set id under a new session, and
 * queryKeyStatus reads the duration back out. Order matters, since provideKeyResponse decides on
 * the key type of the latest getKeyRequest.
 */
package com.valroto.foxfast.universal

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.util.UUID

/**
 * Stands in for the device's Widevine DRM module (this host has none, and Robolectric has no MediaDrm shadow):
 * sessions are counters, a key request carries the content's init data (its PSSH) to the licence server, and an
 * offline licence's key set id is the licence itself, whose "durationSeconds" the key status reports back.
 */
@Implements(MediaDrm::class)
class ShadowMediaDrm {
    private var sessions = 0
    private var keyType = 0
    /**
     * Licence text keyed by the session id (or scope) bytes read as a string; closeSession leaves
     * entries in place, and only removeKeys drops one.
     */
    private val licences = mutableMapOf<String, String>()

    @Implementation
    protected fun native_setup(mediaDrm: Any?, uuid: ByteArray?, packageName: String?) {}

    @Implementation
    protected fun native_release() {}

    /**
     * Ids run session-1, session-2 and so on, counted per MediaDrm instance.
     */
    @Implementation
    protected fun openSession(): ByteArray = "session-${++sessions}".toByteArray()

    @Implementation
    protected fun openSession(level: Int): ByteArray = openSession()

    @Implementation
    protected fun closeSession(sessionId: ByteArray) {}

    @Implementation
    protected fun getKeyRequest(scope: ByteArray, init: ByteArray?, mimeType: String?, keyType: Int, optionalParameters: HashMap<String, String>?): MediaDrm.KeyRequest {
        this.keyType = keyType
        val request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest::class.java)
        // The request data is the init data, or the scope when no init data is given; the default
        // URL is left empty.
        ReflectionHelpers.setField(request, "mData", init ?: scope)
        ReflectionHelpers.setField(request, "mDefaultUrl", "")
        ReflectionHelpers.setField(request, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL)
        return request
    }

    @Implementation
    protected fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        licences[String(scope)] = String(response)
        // Example: an offline response {"durationSeconds":3600} comes back as the key set id,
        // which restoreKeys can later file under another session.
        return if (keyType == MediaDrm.KEY_TYPE_OFFLINE) response else ByteArray(0)
    }

    @Implementation
    protected fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        licences[String(sessionId)] = String(keySetId)
    }

    @Implementation
    protected fun removeKeys(sessionId: ByteArray) {
        licences.remove(String(sessionId))
    }

    @Implementation
    protected fun queryKeyStatus(sessionId: ByteArray): HashMap<String, String> {
        // Takes the first "durationSeconds":digits match, with no space allowed after the colon;
        // no licence or no match gives "0", and both remaining durations report the same value.
        val seconds = Regex("\"durationSeconds\":(\\d+)").find(licences[String(sessionId)].orEmpty())?.groupValues?.get(1) ?: "0"
        return hashMapOf("LicenseDurationRemaining" to seconds, "PlaybackDurationRemaining" to seconds)
    }

    @Implementation
    protected fun getPropertyString(name: String): String = ""

    @Implementation
    protected fun setPropertyString(name: String, value: String) {}

    @Implementation
    protected fun requiresSecureDecoder(mime: String, level: Int): Boolean = false

    companion object {
        @JvmStatic
        @Implementation
        protected fun isCryptoSchemeSupportedNative(uuid: ByteArray, mimeType: String?, level: Int): Boolean = true
    }
}
