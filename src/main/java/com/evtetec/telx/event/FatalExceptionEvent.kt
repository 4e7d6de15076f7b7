package com.evtetec.telx.event

import com.evtetec.telx.TelxErrorEvent

/**
 * @param message A message to describe the error event.
 * @param throwable The non-handled error that caused an internal error to occur.
 *
 * [FatalExceptionEvent] An error event type that is called when an error has occurred internally inside the receiver pipeline loop.
 */
data class FatalExceptionEvent(override val message: String, override val throwable: Throwable) : TelxErrorEvent
