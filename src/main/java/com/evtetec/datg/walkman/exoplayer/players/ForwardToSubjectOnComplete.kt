/*
 * Action that completes the wrapped PublishSubject, so an upstream completion reaches that
 * subject's subscribers as well.
 */
package com.evtetec.datg.walkman.exoplayer.players

import io.reactivex.functions.Action
import io.reactivex.subjects.PublishSubject

internal class ForwardToSubjectOnComplete<in T : Any>(private val subject: PublishSubject<T>) : Action {
    override fun run() {
        subject.onComplete()
    }
}
