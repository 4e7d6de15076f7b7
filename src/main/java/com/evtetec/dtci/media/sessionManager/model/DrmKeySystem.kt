/*
 * DRM key systems a playback config can name; WIDEVINE is the only one.
 */
package com.evtetec.dtci.media.sessionManager.model

enum class DrmKeySystem {
    WIDEVINE
}
