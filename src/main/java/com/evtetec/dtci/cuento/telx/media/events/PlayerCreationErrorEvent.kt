/*
 * TelxEvent reporting failed player creation with an error code, plus an optional message and
 * cause.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerCreationErrorEvent(
    val signpostId: String,
    val errorCode: String,
    val message: String?,
    val cause: Throwable?) : TelxEvent
