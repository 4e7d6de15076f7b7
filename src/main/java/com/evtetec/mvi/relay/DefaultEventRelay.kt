package com.evtetec.mvi.relay

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Basic rxjava implementation of [EventRelay].
 *
 * This class is intended to be composed into other relays,
 * such as [LifecycleEventRelay] and [ApplicationLifecycleEventRelay].
 */
class DefaultEventRelay<E : Any> : EventRelay<E> {

    /**
     * A PublishSubject delivers only events relayed after subscribing and replays nothing to late
     * subscribers.
     */
    private val subject = PublishSubject.create<E>()

    override fun <T : E> relay(t: T) {
        subject.onNext(t)
    }

    override fun events(): Observable<E> {
        // hide() stops callers from casting the stream back to the subject to push events.
        return subject.hide()
    }

    override fun <T : E> events(clazz: Class<T>): Observable<T> {
        return subject.hide().ofType(clazz)
    }
}
