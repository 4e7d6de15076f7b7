package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Fired when a player session has been created
 */
data class PlayerSessionCreatedEvent(
        val signpostId: String,
        val playbackUrl: String,
        val contentType: String,
        val keySystem: String? = null
) : TelxEvent
