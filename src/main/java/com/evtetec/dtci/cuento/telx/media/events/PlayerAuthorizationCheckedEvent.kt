/*
 * Event record implementing TelxEvent: signpostId and authenticationType are required, while
 * provider, identity, token, token type and resource stay null unless supplied.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerAuthorizationCheckedEvent(
    val signpostId: String,
    val authenticationType: String,
    val authenticatedProvider: String? = null,
    val authenticatedIdentity: String? = null,
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null
) : TelxEvent
