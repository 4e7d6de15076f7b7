/*
 * Chain nodes that run a callback for every event they pass to the parent: OnForward calls it
 * synchronously before forwarding, while OnRootReachedCourier only registers it on the context
 * chain through addSessionUpdateFunction and leaves the call to that chain.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

internal abstract class CallbackCourier private constructor(
        parent: CourierChainNode,
        protected val onEvent: (TelxEvent, TelxContextChain) -> Unit) : ChildCourierChainNode(parent) {

    class OnForward(
            parent: CourierChainNode,
            onEvent: (TelxEvent, TelxContextChain) -> Unit
    ) : CallbackCourier(parent, onEvent) {

        override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
            onEvent(event, contextChain)
            internalForward(event, contextChain)
        }
    }


    internal class OnRootReachedCourier(
            parent: CourierChainNode,
            onEvent: (TelxEvent, TelxContextChain) -> Unit
    ) : CallbackCourier(parent, onEvent) {

        override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
            // Registration happens once per event, so the same callback is added again for each
            // event that passes.
            contextChain.addSessionUpdateFunction(onEvent)
            internalForward(event, contextChain)
        }
    }
}
