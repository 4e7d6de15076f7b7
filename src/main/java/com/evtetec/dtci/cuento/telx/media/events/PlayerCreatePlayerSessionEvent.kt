/*
 * Holds the details for creating a player session as one immutable TelxEvent value, from identity
 * and source URL through optional authentication and token fields.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * As a data class it gets equals, hashCode, copy and toString over all fifteen properties, token
 * included; because references has a default but is followed by required parameters, callers that
 * omit it must pass the later arguments by name.
 */
data class PlayerCreatePlayerSessionEvent(val signpostId: String,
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
                                               val resource: String? = null) : TelxEvent
