/*
 * Queues every event, pairs it with the latest value of a reactive context source and forwards it
 * to the parent with a context reduced from that value, a per-event built value and a constant.
 * send and forward turn events into entries through createQueueEntry, which runs builderContext on
 * the caller's thread; the subscription made in init drains the queue. Error events skip the queue
 * until the context source has emitted or ended.
 */
package com.evtetec.courier

import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.extension.rx.zipWithLatestFrom
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxErrorEvent
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.util.SimpleOptional
import com.evtetec.util.emptySimpleOptional
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean

sealed class DefaultCourier<out R : Any, out B, out C> protected constructor(
    parent: CourierChainNode,
    context: Observable<out R>,
    private val builderContext: () -> B,
    private val constantContext: C,
    private val reducer: (R, B, C) -> Any?) : Courier(parent) {

    private val contextSourceInitialized = AtomicBoolean(false)
    /**
     * Serialized so that send and forward can be called from several threads.
     */
    private val eventQueue: Subject<CourierQueueEntry<R>> = PublishSubject.create<CourierQueueEntry<R>>().toSerialized()
    private val disposable: Disposable

    init {
        val queue = eventQueue.serialize().toFlowable(BackpressureStrategy.BUFFER)

        // The handler reports a context source failure as an ErrorEvent via send; an empty source
        // yields an empty optional, and any notification, completion included, marks the source
        // initialized.
        val ctx = context.onErrorComplete { e ->
            send(ErrorEvent("Error from reactive context source.", e))
        }.map { SimpleOptional(it) }
            .defaultIfEmpty(emptySimpleOptional<R>()).doOnEach { contextSourceInitialized.compareAndSet(false, true) }

        disposable = queue.zipWithLatestFrom(ctx).subscribe({ (entry, contextOpt) ->

            val resolvedContext = contextOpt.value
            val curriedReducer = entry.curriedReducer

            // An empty context skips the reducer; a null reducer result becomes Unit, and a thrown
            // error forwards an ErrorEvent whose Unit result becomes the context. With
            // Observable.just(Unit), the reducer receives Unit.
            val reducedContext = if (resolvedContext != null)
                try {
                    curriedReducer(resolvedContext) ?: Unit
                } catch (e: Throwable) {
                    internalForward(
                        ErrorEvent("Error reducing context in courier.", e),
                        TelxContextChain(Unit)
                    )
                }
            else
                Unit

            // Extends the incoming chain when the event came through forward; events from send
            // start a new chain.
            val currentContextChain = entry.telxContextChain?.withContext(reducedContext) ?: TelxContextChain(reducedContext)

            internalForward(entry.telxEvent, currentContextChain)
        }, { e ->
            internalForward(ErrorEvent("Fatal error processing events in courier.", e), TelxContextChain(Unit))
        })
    }

    override fun send(event: TelxEvent) {
        // Error events bypass the queue until the context source has emitted.
        if (event is TelxErrorEvent && !contextSourceInitialized.get()){
            internalForward(event, TelxContextChain(Unit))
        } else
            eventQueue.onNext(createQueueEntry(event, null))
    }


    override fun forward(event: TelxEvent, contextChain: TelxContextChain) {
        // Unlike send, the caller's chain is kept for early error events.
        if (event is TelxErrorEvent && !contextSourceInitialized.get()){
            internalForward(event, contextChain)
        } else {
            eventQueue.onNext(createQueueEntry(event, contextChain))
        }
    }

    private fun createQueueEntry(event: TelxEvent, contextChain: TelxContextChain?): CourierQueueEntry<R> {
        try {
            val builtContext = this.builderContext.invoke()
            val curriedReducer = { context: R -> this.reducer(context, builtContext, this.constantContext) }
            return CourierQueueEntry(event, contextChain, curriedReducer)
        } catch (e: Throwable) {
            internalForward(ErrorEvent("Error producing context in courier.", e), TelxContextChain(Unit))
            return CourierQueueEntry(event, contextChain, { Unit })
        }
    }

    override fun destroy() {
        disposable.dispose()
    }
}
