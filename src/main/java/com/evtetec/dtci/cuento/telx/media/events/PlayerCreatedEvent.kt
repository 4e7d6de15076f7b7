/*
 * Immutable TelxEvent value describing a created player: identifiers, title, source and playback
 * URLs, stream and content types, duration and authentication.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * References default to an empty list; provider, identity, token, token type, resource and key
 * system default to null.
 */
data class PlayerCreatedEvent(
    val signpostId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = emptyList(),
    val streamType: String,
    val duration: Int,
    val authenticationType: String,
    val authenticatedProvider: String? = null,
    val authenticatedIdentity: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null,
    val playbackUrl: String,
    val contentType: String,
    val keySystem: String? = null) : TelxEvent
