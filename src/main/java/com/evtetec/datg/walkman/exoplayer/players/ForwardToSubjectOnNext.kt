/*
 * Consumer that re-emits each received item through the wrapped PublishSubject to the subject's
 * current subscribers.
 */
package com.evtetec.datg.walkman.exoplayer.players

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

internal class ForwardToSubjectOnNext<T : Any>(private val subject: PublishSubject<T>) : Consumer<T> {
    override fun accept(item: T) {
        subject.onNext(item)
    }
}
