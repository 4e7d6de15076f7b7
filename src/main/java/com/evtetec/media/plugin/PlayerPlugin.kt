/*
 * Defines the callbacks a player sends to plugins for playback, ad, stalling, focus, mute,
 * caption, quality and error events. Every method has a no-op default, so an implementation
 * overrides only the events it needs.
 */
package com.evtetec.media.plugin

import com.evtetec.media.common.error.MediaException
import com.evtetec.media.plugin.event.StallingEvent
import com.evtetec.media.plugin.model.AdBreakData
import com.evtetec.media.plugin.model.AdData
import com.evtetec.media.plugin.model.BufferedData
import com.evtetec.media.plugin.model.MediaSession

import io.reactivex.Observable

interface PlayerPlugin {
    /**
     * Defaults let callers pass only the session, with extraData null and isInitial true when
     * omitted.
     */
    fun metadataUpdate(
            mediaSession: MediaSession,
            extraData: Map<Any, Map<String, Any?>>? = null,
            isInitial: Boolean = true
    ) {
        // no-op
    }

    fun prepare(position: Int) {
        // no-op
    }

    fun positionUpdated(millis: Int) {
        // no-op
    }

    fun start(position: Int) {
        // no-op
    }

    fun stop(position: Int) {
        // no-op
    }

    fun completed(position: Int) {
        // no-op
    }

    /**
     * Receives STARTED or ENDED together with the buffered data at that position.
     */
    fun stallingUpdated(position: Int, stallingEvent: StallingEvent, bufferedData: BufferedData) {
        // no-op
    }

    fun release(position: Int) {
        // no-op
    }

    fun error(error: Exception, title: String, message: String) {
        // no-op
    }

    /**
     * The default returns null rather than an empty stream, so callers must null-check it.
     */
    fun errorObservable(): Observable<MediaException>? {
        return null
    }

    fun pause(position: Int) {
        // no-op
    }

    fun seekTo(millis: Int) {
        // no-op
    }

    fun seekCompleted(millis: Int) {
        // no-op
    }

    fun focusChanged(inFocus: Boolean) {
        // no-op
    }

    fun muteStateUpdated(isMuted: Boolean) {
        // no-op
    }

    fun captionsStateUpdated(enabled: Boolean) {
        // no-op
    }

    /**
     * Receives a String paired with the tag's raw bytes.
     */
    fun id3Tag(info: Pair<String, ByteArray>) {
        // no-op
    }

    fun streamQualityUpdated(bitrate: Long) {
        // no-op
    }

    /**
     * The ad break and ad data may be null, so overrides must handle missing details.
     */
    fun startAdBreak(position: Int, adBreakData: AdBreakData?) {
        // no-op
    }

    fun startAd(adData: AdData?) {
        // no-op
    }

    fun adPositionUpdated(millis: Int) {
        // no-op
    }

    fun completeAd(adData: AdData?) {
        // no-op
    }

    fun completeAdBreak(position: Int, adBreakData: AdBreakData?) {
        // no-op
    }
}
