/*
 * Playback settings for a session: a required content type plus an optional DRM key system and
 * license URL.
 */
package com.evtetec.dtci.media.sessionManager.model

data class PlaybackConfig(
        val contentType: ContentType,
        val keySystem: DrmKeySystem? = null,
        val licenseUrl: String? = null
)
