/*
 * Checks that an event sent through one courier nested in another reaches the receiver through the
 * adapter registered for its type, carrying the context values of both couriers.
 */
package com.evtetec.courier

import com.evtetec.telx.Telx
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxReceiver
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class CourierTelxTest {
    class Shown(val screen: String) : TelxEvent

    class Recorder : TelxReceiver {
        /**
         * Holds one entry per delivery: the screen name paired with the context chain as a list.
         */
        val seen = mutableListOf<Pair<String, List<Any>>>()
    }

    @Test
    fun eventSentThroughCourierChainReachesReceiverThroughItsAdapterWithTheContextChain() {
        val telx = Telx()
        val recorder = Recorder()
        telx.receiverManager.add(recorder)
        telx.adapterManager.add(TelxAdapter(Shown::class.java, Recorder::class.java) { event, chain, receiver ->
            receiver.seen += event.screen to chain.asSequence().toList()
        })
        val appCourier = ReactiveContextCourier(RootChainNode(telx), Observable.just("device"))

        ReactiveContextCourier(appCourier, Observable.just("feature")).send(Shown("home"))

        // Expects exactly one delivery, with the inner courier's "feature" before the outer
        // courier's "device".
        assertEquals(listOf("home" to listOf("feature", "device")), recorder.seen)
    }
}
