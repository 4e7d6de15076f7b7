package com.evtetec.media.plugin

import com.evtetec.media.plugin.model.MediaSession

/**
 * Convenience base class to allow limited transformations and tracking by
 * overriding the updateSession function
 */
open class AnalyticsTracker(private val transformData: (Map<Any, Map<String, Any?>>) -> Map<String, Any?>?) :
    PlayerPlugin {

    /**
     * Final, so subclasses only see the transformed data. A null input and a null transform result
     * both become an empty map.
     */
    final override fun metadataUpdate(
            mediaSession: MediaSession,
            extraData: Map<Any, Map<String, Any?>>?,
            isInitial: Boolean
    ) {
        val map = transformData(extraData ?: emptyMap()) ?: emptyMap()
        updateSession(mediaSession, map, isInitial)
    }

    open fun updateSession(mediaSession: MediaSession, extraData: Map<String, Any?>, isInitial: Boolean) {}
}
