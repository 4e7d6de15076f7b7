/*
 * Forwards breadcrumb and signpost calls to a BreadcrumbDelegate by adding a closure for each call
 * to a ReceiverActionQueue, so each delegate call happens whenever that queue runs the action, not
 * during the call itself. Every action method follows this pattern with the same arguments, and
 * destroy hands teardown to the queue.
 */
package com.evtetec.telx.breadcrumb

import com.evtetec.breadcrumb.BreadcrumbActions
import com.evtetec.breadcrumb.BreadcrumbDelegate
import com.evtetec.breadcrumb.Signpost
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import java.util.concurrent.ConcurrentHashMap

/**
 * Receiver for delegating breadcrumb calls.
 */
open class BreadcrumbReceiver(
    protected open val delegate: BreadcrumbDelegate,
    protected val actionQueue: ReceiverActionQueue
) : TelxReceiver, BreadcrumbActions {
    override fun beginSignpost(
        id: String,
        name: String,
        attributes: ConcurrentHashMap<String, Any>
    ) {
        // The closure holds a reference to this attributes map, so changes made to it before the
        // queued action runs reach the delegate.
        actionQueue.add {
            delegate.beginSignpost(id, name, attributes)
        }
    }

    override fun breadcrumb(signpostId: String, eventId: String) {
        actionQueue.add {
            delegate.breadcrumb(signpostId, eventId)
        }
    }

    override fun endSignpost(id: String, result: Signpost.Result) {
        actionQueue.add {
            delegate.endSignpost(id, result)
        }
    }

    override fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any) {
        actionQueue.add {
            delegate.setAttributeToSignpost(signpostId, attribute, value)
        }
    }

    override fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>) {
        actionQueue.add {
            delegate.putAttributesToSignpost(signpostId, attributes)
        }
    }

    /**
     * Only the queue is torn down; the delegate is left untouched.
     */
    fun destroy() {
        actionQueue.destroy()
    }
}
