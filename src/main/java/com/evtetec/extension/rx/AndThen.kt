/*
 * Chains a lazily run action or callable after a Completable, invoking it only once the
 * Completable completes.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Single

fun Completable.andThenCompletable(action: () -> Unit): Completable = andThen(Completable.fromAction(action))
fun <T> Completable.andThenSingle(callable: () -> T): Single<T> = andThen(Single.fromCallable(callable))
