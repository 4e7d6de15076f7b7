/*
 * One pending event with its incoming chain and a reducer awaiting the context value.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import java.util.UUID

internal data class CourierQueueEntry<R>(
    val telxEvent: TelxEvent,
    val telxContextChain: TelxContextChain?,
    val curriedReducer: (R) -> Any?
) {
    /**
     * Declared in the body, so id and timeStamp are left out of the generated equals, hashCode and
     * toString.
     */
    val id = UUID.randomUUID().toString()
    val timeStamp = System.currentTimeMillis()
}
