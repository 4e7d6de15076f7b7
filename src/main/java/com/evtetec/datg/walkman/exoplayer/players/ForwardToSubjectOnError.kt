/*
 * Consumer of Throwable that pushes each received error into the wrapped PublishSubject, which
 * ends that subject for its subscribers.
 */
package com.evtetec.datg.walkman.exoplayer.players

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

internal class ForwardToSubjectOnError<in T : Any>(private val subject: PublishSubject<T>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        subject.onError(e)
    }
}
