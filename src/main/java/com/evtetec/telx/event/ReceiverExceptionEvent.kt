package com.evtetec.telx.event

import com.evtetec.telx.TelxErrorEvent

/**
 * @param message A message to describe the error event.
 * @param throwable The error that caused a receiver's handleEvent function to throw an exception.
 *
 * [ReceiverExceptionEvent] An error event type that is called when a receiver throws
 * an exception inside its handleEvent method.
 */
data class ReceiverExceptionEvent(override val message: String, override val throwable: Throwable) : TelxErrorEvent
