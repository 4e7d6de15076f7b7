package com.evtetec.extension.rx

import io.reactivex.Single

/**
 * Check the predicate to determine if the item should be passed downstream;
 * otherwise emit an [IllegalStateException] with the given message.
 */
inline fun <T> Single<T>.check(
    crossinline predicate: (T) -> Boolean,
    crossinline message: (T) -> String = { "Check failed." }
): Single<T> {
    // message runs only on failure; an exception thrown by predicate also becomes onError.
    return flatMap { t ->
        if (predicate(t)) {
            Single.just(t)
        } else {
            Single.error(IllegalStateException(message(t)))
        }
    }
}
