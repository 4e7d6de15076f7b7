package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Send this when a video player needs further information to complete the video.
 * The playback is described by [playbackIdentifier].
 */
data class PlayerFetchMediaDataEvent(val playbackIdentifier: String?, val signpostId: String) : TelxEvent
