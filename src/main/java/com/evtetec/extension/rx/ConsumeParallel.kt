/*
 * Subscribes to one Completable per item all at once via merge, and collects failures as
 * item-error pairs; rxConsumeParallel turns a non-empty failure list into one error.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

/**
 * Every consumer runs to its end before this fails, so one error does not cancel the others.
 */
fun <T> rxConsumeParallel(consumables: Collection<T>, consumer: (T) -> Completable):
        Completable = rxConsumeParallelReportErrors(consumables, consumer)
    .flatMapCompletable { errors ->
        when {
            // Errors appear in the order they occurred; for example, two failed items give a
            // CompositeException with two causes.
            errors.isEmpty() -> Completable.complete()
            else -> Completable.error(CompositeException(errors.map { it.second }))
        }
    }

/**
 * returns a report of which consumables failed and with what error
 */
fun <T> rxConsumeParallelReportErrors(consumables: Collection<T>, consumer: (T) -> Completable):
        Single<List<Pair<T, Throwable>>> = Observable
    .merge(consumables.asSequence().map { t ->
        consumer(t).toObservable<Pair<T, Throwable>>().onErrorResumeNext { throwable: Throwable ->
            Observable.just(t to throwable)
        }
    }.asIterable()).toList()
