package com.evtetec.telx.event

import com.evtetec.telx.TelxErrorEvent

/**
 * @param message A message to describe the error event.
 * @param throwable The non-handled error that was detected by the receiver pipeline.
 *
 * [UnhandledExceptionEvent] An error event type that is called when an error has occurred inside a receiver's event processing loop.
 */
data class UnhandledExceptionEvent(override val message: String, override val throwable: Throwable) : TelxErrorEvent
