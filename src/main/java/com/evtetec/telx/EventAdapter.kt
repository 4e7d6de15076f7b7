package com.evtetec.telx

class EventAdapter<E : TelxEvent, R : TelxReceiver>(
    private val eventType: Class<E>,
    internal val receiverType: Class<R>,
    private val consume: (E, TelxContextChain, R) -> Unit) {

    fun consumeEvent(event: TelxEvent, contextChain: TelxContextChain, receiver: TelxReceiver) {
        // Only fire when the runtime classes of the event and receiver match exactly
        // the types this adapter was registered for.
        if (eventType == event.javaClass && receiverType == receiver.javaClass) {
            // Both casts always succeed because the classes were just checked equal.
            consume(eventType.cast(event), contextChain, receiverType.cast(receiver))
        }
    }
}
