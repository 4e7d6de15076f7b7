// Stand-in for the events of mParticle android-media (com.mparticle.media.events), which no
// registry serves: the media event with its content, QoS, ad and options, and its MPEvent form.
package com.mparticle.media.events

import com.mparticle.BaseEvent
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.media.MediaSession

/**
 * Holds a media event's content, QoS, ad break and ad as plain values; MediaEvent takes its custom
 * attributes from options, and toMPEvent adds the content title, id, stream type, playhead and
 * session id to them.
 */
data class MediaContent(
    val title: String? = null,
    val contentId: String? = null,
    val duration: Long? = null,
    val contentType: String? = null,
    val streamType: String? = null
)

data class MediaQoS(val playheadPosition: Int? = null, val bitRate: Int? = null)

data class Options(val customAttributes: Map<String, String> = emptyMap())

class MediaAdBreak {
    var id: String? = null
    var title: String? = null
    var duration: Long? = null
}

class MediaAd {
    var id: String? = null
    var creative: String? = null
    var title: String? = null
    var duration: Long? = null
    var position: Int? = null
    var placement: String? = null
}

class MediaEvent(val session: MediaSession, val eventName: String, val options: Options? = null) :
    BaseEvent(BaseEvent.MessageType { "media" }) {
    var mediaContent = MediaContent()
    var sessionId = ""
    var playheadPosition: Long? = null
    var qos: MediaQoS? = null
    var adBreak: MediaAdBreak? = null
    var mediaAd: MediaAd? = null

    init {
        options?.let { setCustomAttributes(it.customAttributes) }
    }

    public override fun setCustomAttributes(customAttributes: Map<String, String>?) = super.setCustomAttributes(customAttributes)

    fun toMPEvent(): MPEvent = MPEvent.Builder(eventName, MParticle.EventType.Other)
        .customAttributes(
            (customAttributes ?: emptyMap()) + listOfNotNull(
                mediaContent.title?.let { "content_title" to it },
                mediaContent.contentId?.let { "content_id" to it },
                mediaContent.streamType?.let { "stream_type" to it },
                playheadPosition?.let { "playhead_position" to "$it" },
                "media_session_id" to sessionId
            )
        ).build()
}
