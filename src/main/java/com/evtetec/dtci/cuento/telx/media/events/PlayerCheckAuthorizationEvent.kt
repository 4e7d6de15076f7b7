/*
 * Event record implementing TelxEvent in which every field is required except references, which
 * defaults to an empty list when callers omit it.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerCheckAuthorizationEvent(
    val signpostId: String,
    val id: String,
    val title: String,
    val authenticationTypes: List<String>,
    val sourceType: String,
    val sourceUrl: String,
    val references: List<String> = listOf(),
    val streamType: String,
    val duration: Int
) : TelxEvent
