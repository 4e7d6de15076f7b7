/*
 * Token passed to PlaybackSessionFactory.initPlaybackSession; each field is an optional string
 * that defaults to null.
 */
package com.evtetec.dtci.media.sessionManager.model

data class Token(
        val serializedToken: String? = null,
        val type: String? = null,
        val resource: String? = null,
        val mvpd: String? = null,
        val requestor: String? = null
)
