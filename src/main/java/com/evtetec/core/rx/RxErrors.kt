package com.evtetec.core.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Creates an [IllegalArgumentException] wrapped in a [Single] with the optional [message].
 */
fun <T> createIllegalArgumentExceptionSingle(message: String? = null): Single<T> =
    Single.error(IllegalArgumentException(message))

/**
 * Creates an [IllegalArgumentException] wrapped in a [Maybe] with the optional [message].
 */
fun <T> createIllegalArgumentExceptionMaybe(message: String? = null): Maybe<T> =
    Maybe.error(IllegalArgumentException(message))

/**
 * Creates an [IllegalArgumentException] wrapped in a [Observable] with the optional [message].
 */
fun <T> createIllegalArgumentExceptionObservable(message: String? = null): Observable<T> =
    Observable.error(IllegalArgumentException(message))

/**
 * Creates an [IllegalArgumentException] wrapped in a [Completable] with the optional [message].
 */
fun createIllegalArgumentExceptionCompletable(message: String? = null): Completable =
    Completable.error(IllegalArgumentException(message))

/**
 * Creates an [IllegalStateException] wrapped in a [Single] with the optional [message].
 */
fun <T> createIllegalStateExceptionSingle(message: String? = null): Single<T> =
    Single.error(IllegalStateException(message))

/**
 * Creates an [IllegalStateException] wrapped in a [Maybe] with the optional [message].
 */
fun <T> createIllegalStateExceptionMaybe(message: String? = null): Maybe<T> =
    Maybe.error(IllegalStateException(message))

/**
 * Creates an [IllegalStateException] wrapped in a [Observable] with the optional [message].
 */
fun <T> createIllegalStateExceptionObservable(message: String? = null): Observable<T> =
    Observable.error(IllegalStateException(message))

/**
 * Creates an [IllegalStateException] wrapped in a [Completable] with the optional [message].
 */
fun createIllegalStateExceptionCompletable(message: String? = null): Completable =
    Completable.error(IllegalStateException(message))
