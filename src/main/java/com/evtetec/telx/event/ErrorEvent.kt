/*
 * Error-level telemetry event that carries a message and an optional cause.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxErrorEvent

data class ErrorEvent(override val message: String, override val throwable: Throwable?) : TelxErrorEvent
