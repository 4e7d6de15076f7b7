/*
 * Re-emits each received value as a next item to the current subscribers of the wrapped subject.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import io.reactivex.subjects.PublishSubject

internal class ForwardToSubjectOnNext(private val subject: PublishSubject<Any>)
    : (Any) -> Unit {

    override fun invoke(value: Any) {
        subject.onNext(value)
    }
}
