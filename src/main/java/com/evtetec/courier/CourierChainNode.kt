package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * A node of the courier chain; events travel from child nodes up to a rooted node.
 */
abstract class CourierChainNode(private val parentNode: CourierChainNode?) {
    open val rooted: Boolean get() = parentNode?.rooted ?: false

    abstract fun forward(event: TelxEvent, contextChain: TelxContextChain)
}
