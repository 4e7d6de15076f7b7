/*
 * Telemetry contracts: an adapter pairs an event class and a receiver class with a processor that
 * is given the event, its TelxContextChain and the receiver, and sessions consume each event
 * together with its chain until they are destroyed.
 */
package com.evtetec.telx

interface TelxEvent

interface TelxProblemEvent : TelxEvent {
    val message: String
    val throwable: Throwable?
}

interface TelxErrorEvent : TelxProblemEvent

interface TelxReceiver

interface TelxFatalExceptionHandler {
    fun handle(exception: TelxFatalException)
}

class TelxFatalException(message: String, cause: Throwable) : Exception(message, cause)

class TelxReceiverException(message: String, cause: Throwable) : Exception(message, cause)

class TelxAdapter<E : TelxEvent, R : TelxReceiver>(
    val eventType: Class<E>,
    val receiverType: Class<R>,
    val processor: (E, TelxContextChain, R) -> Unit
)

interface TelxSession {
    fun consume(event: TelxEvent, chain: TelxContextChain)
    fun destroy()
}
