package com.evtetec.extension.rx

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Combines the latest results of a source with the current [Flowable] element
 * to ensure a deterministic value is always available
 */
fun <T : Any, U> Flowable<U>.zipWithLatestFrom(
    source: Observable<T>
): Flowable<Pair<U, T>> =
    zipWithLatestFrom(source) { left, right -> left to right }

/**
 * Combines the latest results of a source with the current [Flowable] element
 * to ensure a deterministic value is always available.
 */
fun <T : Any, U, R> Flowable<U>.zipWithLatestFrom(
    source: Observable<T>,
    combiner: (U, T) -> R
): Flowable<R> =
    with(BehaviorSubject.create<T>().toSerialized()) {
        // The result **ALWAYS** needs to cache the most current element
        // so the source subscription is kept until this Flowable terminates
        val subscription =
            source.subscribe(
                { onNext(it) },
                { onError(it) }
            )

        // The source subscription is disposed when this Flowable completes, errors or is cancelled. Each element
        // takes the subject's cached latest value, or waits for the source's first one. A source
        // error reaches the element through singleOrError.
        this@zipWithLatestFrom.doFinally { subscription.dispose() }
            .flatMapSingle { left -> take(1).singleOrError().map { right -> combiner(left, right) } }
    }
