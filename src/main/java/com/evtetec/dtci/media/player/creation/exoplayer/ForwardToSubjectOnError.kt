/*
 * Passes a failure into the wrapped subject as its error event, which terminates that subject for
 * all of its subscribers.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import io.reactivex.subjects.PublishSubject

internal class ForwardToSubjectOnError(private val subject: PublishSubject<Any>)
    : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        subject.onError(e)
    }
}
