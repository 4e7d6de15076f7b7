package com.evtetec.extension.rx

import io.reactivex.Observable

/**
 * Same behavior as onErrorComplete() on completables,
 * with kotlin's lambda support and convenience.
 *
 * Optionally supply an onError handler.
 */
inline fun <T> Observable<T>.onErrorComplete(
    crossinline onError: (Throwable) -> Unit = {}
): Observable<T> = doOnError { onError(it) }.onErrorResumeNext(Observable.empty())
