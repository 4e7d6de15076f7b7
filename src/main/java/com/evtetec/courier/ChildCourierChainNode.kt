/*
 * Base for nodes that sit below a parent and hand events up to it; rootedness is read live from
 * the parent.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

sealed class ChildCourierChainNode protected constructor(private val parent: CourierChainNode)
    : CourierChainNode(null) {

    override val rooted: Boolean get() = this.parent.rooted

    init {
        // Construction throws IllegalArgumentException unless the parent chain is already rooted.
        require (this.rooted)
    }

    protected final fun internalForward(event: TelxEvent, contextChain: TelxContextChain) = this.parent.forward(event, contextChain)
}
