/*
 * Chain node that also sends events and declares destroy for teardown.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxEvent

abstract class Courier(parent: CourierChainNode) : ChildCourierChainNode(parent) {
    abstract fun send(event: TelxEvent)
    abstract fun destroy()
}
