/*
 * Takes actions from any thread and runs them one at a time on a single subscription. Actions pass
 * through bufferUntil with the initialized Completable before running. Every throw, from an action
 * or from the stream itself, goes to exceptionHandler wrapped in TelxReceiverException.
 */
package com.evtetec.telx

import com.evtetec.extension.rx.bufferUntil
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ReceiverActionQueue(initialized: Completable, exceptionHandler: (Throwable) -> Unit) {

    private val callQueue: Subject<() -> Unit> = PublishSubject.create<(() -> Unit)>().toSerialized()
    private val disposable: Disposable = callQueue
        .serialize()
        .toFlowable(BackpressureStrategy.BUFFER)
        .bufferUntil(initialized)
        .subscribe(
            { action ->
                try {
                    action()
                } catch (e: Throwable) {
                    // Catching here keeps one failing action from ending the stream, so later
                    // actions still run.
                    exceptionHandler(TelxReceiverException("Exception processing action in Telx ReceiverActionQueue.", e))
                }
            },
            { e ->
                exceptionHandler(TelxReceiverException("Exception in Telx ReceiverActionQueue.", e))
            }
        )

    fun add(action: () -> Unit) {
        callQueue.onNext(action)
    }

    fun destroy() {
        disposable.dispose()
    }
}
