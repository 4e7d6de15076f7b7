package com.evtetec.courier

import com.evtetec.telx.Telx
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * The root of a courier chain: runs the chain's session updates, then hands the event to Telx.
 */
class RootChainNode(private val telx: Telx) : CourierChainNode(null) {
    override val rooted: Boolean get() = true

    override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
        contextChain.runSessionUpdates(event)
        telx.transmit(event, contextChain)
    }
}
