/*
 * Delays each Flowable item until the given Completable completes, then passes it on.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

inline fun <R> Flowable<R>.bufferUntil(completable: Completable): Flowable<R> {
    // Cached so the Completable is subscribed once and its result is shared by every item.
    val cachedCompletable = completable.cache()
    return compose { upstream ->
        upstream.flatMapSingle { cachedCompletable.andThen(Single.just(it)) }
    }
}
