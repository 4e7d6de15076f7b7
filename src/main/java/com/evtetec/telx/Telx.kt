/*
 * Dispatches events synchronously to receivers through registered adapters. transmit finds the
 * adapters for the event's exact class, looks up each adapter's receiver and runs it, skipping
 * adapters whose receiver isn't registered. A throw during consumption is re-sent as a
 * ReceiverExceptionEvent. A throw while consuming that event goes to TelxFatalExceptionHandler
 * receivers or the error log instead, which ends the recursion.
 */
package com.evtetec.telx

import com.evtetec.log.DevLog
import com.evtetec.telx.event.ReceiverExceptionEvent

class Telx {
    val adapterManager = AdapterManager()
    val receiverManager = ReceiverManager()

    internal fun transmit(event: TelxEvent) {
        transmit(event, TelxContextChain(Unit))
    }

    internal fun transmit(event: TelxEvent, contextChain: TelxContextChain) {
        logEventReceived(event, contextChain)

        // Lookup is by exact runtime class, so adapters registered for a supertype of the event
        // are not found.
        adapterManager[event.javaClass]?.let {
            it.forEach { eventAdapter ->
                receiverManager[eventAdapter.receiverType]?.let { receiver ->
                    DevLog.debug("Telx event delivered to receiver.  Event: $event  Receiver: ${receiver.javaClass.canonicalName}")
                    safeConsume(eventAdapter, event, contextChain, receiver)
                }
            }

        }

    }

    private fun safeConsume(eventAdapter: EventAdapter<*, *>, event: TelxEvent, contextChain: TelxContextChain, receiver: TelxReceiver) {
        try {
            eventAdapter.consumeEvent(event, contextChain, receiver)
        } catch (t: Throwable) {
            val errMsg = "${receiver.javaClass.name} thrown exception while consuming ${event.javaClass.name}, context chain: $contextChain"
            if (event is ReceiverExceptionEvent) {
                warnTelxFatalException(t, errMsg)
            } else {
                // Sent with the same context chain. If consuming this ReceiverExceptionEvent
                // throws as well, the branch above stops further re-sending.
                transmit(ReceiverExceptionEvent(errMsg, t), contextChain)
            }
        }
    }

    private fun warnTelxFatalException(throwable: Throwable, errorMessage: String) {
        val fatalExceptionHandlers = receiverManager.receivers().filterIsInstance<TelxFatalExceptionHandler>()
        if (fatalExceptionHandlers.isNotEmpty()) {
            fatalExceptionHandlers.forEach {
                it.handle(TelxFatalException(errorMessage, throwable))
            }
        } else {
            DevLog.error(throwable, errorMessage)
        }
    }

    private fun logEventReceived(event: TelxEvent, contextChain: TelxContextChain) {
        val isProblem = event is TelxProblemEvent
        val message = (event as? TelxProblemEvent)?.message
        val throwable = (event as? TelxProblemEvent)?.throwable

        var logMsg = StringBuilder("Telx event received.")
            .append("  Event type: ${event.javaClass.canonicalName}")
            .append("  Event: $event")
            .append("  Context chain: $contextChain")
        if(message != null) {
            logMsg.append("  Message: $message")
        }

        val logMsgStr = logMsg.toString()

        // The when checks TelxErrorEvent first, so error events log at error level, other problem
        // events at warn, and everything else at debug.
        val loggingChannel = when {
            event is TelxErrorEvent -> DevLog.error
            isProblem -> DevLog.warn
            else -> DevLog.debug
        }
        if (throwable != null) {
            loggingChannel(throwable, logMsgStr)
        } else {
            loggingChannel(logMsgStr)
        }
    }

    /**
     * After this, transmits find nothing until new adapters and receivers are added.
     */
    fun clear() {
        adapterManager.clear()
        receiverManager.clear()
    }

}
