package com.evtetec.extension.rx

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Operator that allows safe 1-1 element mapping.  If the transformation fails the [onError]
 * will be invoked passing the thrown [Throwable] and the failing element will be skipped.
 */
fun <T : Any, R : Any> Observable<T>.safeMap(
    mapper: (T) -> R,
    onError: (Throwable) -> Unit
): Observable<R> =
    flatMapMaybe { item ->
        Maybe.create<R> { emitter ->
            try {
                // The mapper runs inside the try, so a throw from it is caught here and never
                // reaches the stream as an error.
                emitter.onSuccess(mapper(item))
            } catch (error: Throwable) {
                // Report first, then complete empty, so flatMapMaybe drops only this item and the
                // upstream keeps running.
                onError(error)
                emitter.onComplete()
            }
        }
    }

/**
 * Operator that allows safe 1-m element mapping.  If the source creation or flatmap operation
 * fails the [onError] will be invoked passing the thrown [Throwable].  The failing inner
 * source is completed, allowing for continued processing of the current [Observable].
 */
fun <T : Any, R : Any> Observable<T>.safeFlatMap(
    source: (T) -> Observable<R>,
    onError: (Throwable) -> Unit
): Observable<R> =
    flatMap { item ->
        try {
            source(item).onErrorComplete(onError)
        } catch (error: Throwable) {
            // Catches a throw from building the inner source itself, which happens before anything
            // subscribes to it.
            onError(error)
            // An empty inner source adds nothing for this item and keeps the outer flatMap alive.
            Observable.empty<R>()
        }
    }
