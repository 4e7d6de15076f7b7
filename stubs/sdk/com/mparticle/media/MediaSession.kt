// Stand-in for com.mparticle.media.MediaSession of mParticle android-media, which no registry
// serves: each call logs a MediaEvent (and, with logMPEvents, its MPEvent) to mParticle.
package com.mparticle.media

import com.mparticle.MParticle
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaContent
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaQoS
import com.mparticle.media.events.Options
import java.util.UUID

/**
 * Each log call builds a MediaEvent holding the session id and a MediaContent read from the
 * session's fields at that moment, adds any playhead, buffer, QoS or ad details, and logs it to
 * MParticle.getInstance if that is not null, with its MPEvent too when logMPEvents is set.
 */
class MediaSession private constructor() {
    var title: String? = null
    var mediaContentId: String? = null
    var duration: Long? = null
    var streamType: String? = null
    var contentType: String? = null
    var logMPEvents = false
    val sessionId: String? = UUID.randomUUID().toString()

    fun logMediaSessionStart(options: Options? = null) = log("Media Session Start", options)
    fun logMediaSessionEnd() = log("Media Session End")
    fun logPlay() = log("Play")
    fun logPause() = log("Pause")
    fun logMediaContentEnd() = log("Media Content End")
    fun logSeekStart(position: Int) = log("Seek Start") { playheadPosition = position.toLong() }
    fun logSeekEnd(position: Int) = log("Seek End") { playheadPosition = position.toLong() }
    fun logPlayheadPosition(position: Int) = log("Update Playhead Position") { playheadPosition = position.toLong() }
    fun logBufferStart(position: Int, duration: Long, percentage: Int) =
        log("Buffer Start") { playheadPosition = position.toLong(); customAttributes = mapOf("buffer_duration" to "$duration", "buffer_percent" to "$percentage") }
    fun logBufferEnd(position: Int, duration: Long, percentage: Int) =
        log("Buffer End") { playheadPosition = position.toLong(); customAttributes = mapOf("buffer_duration" to "$duration", "buffer_percent" to "$percentage") }
    fun logQos(qos: MediaQoS) = log("Update QoS") { this.qos = qos }
    fun logAdBreakStart(block: MediaAdBreak.() -> Unit) = log("Ad Break Start") { adBreak = MediaAdBreak().apply(block) }
    fun logAdBreakEnd() = log("Ad Break End")
    fun logAdStart(block: MediaAd.() -> Unit) = log("Ad Start") { mediaAd = MediaAd().apply(block) }
    fun logAdEnd() = log("Ad End")

    private fun log(name: String, options: Options? = null, fill: MediaEvent.() -> Unit = {}) {
        val event = MediaEvent(this, name, options = options).apply {
            sessionId = this@MediaSession.sessionId ?: ""
            mediaContent = MediaContent(title, mediaContentId, duration, contentType, streamType)
            fill()
        }
        MParticle.getInstance()?.let {
            it.logEvent(event)
            if (logMPEvents) it.logEvent(event.toMPEvent())
        }
    }

    companion object {
        fun builder(block: MediaSession.() -> Unit) = MediaSession().apply(block)
    }
}
