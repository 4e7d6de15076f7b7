package com.evtetec.dtci.media.player.base

import com.evtetec.media.plugin.model.MediaSession

import io.reactivex.Single

/**
 * Reports the current [MediaSession] together with the most recently known program data.
 */
interface ProgramChangeMonitor {
    /**
     * Emits the current media session paired with the program data map.
     */
    fun checkProgramData(): Single<Pair<MediaSession, Map<Any, Map<String, Any>>>>
}
