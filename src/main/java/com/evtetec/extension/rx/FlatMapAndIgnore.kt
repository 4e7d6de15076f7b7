package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Executes the block and ignores the result, but still "awaits" completion and errors from the block.
 *
 * If it would be disastrous to discard the [block] results, then consider
 * [flatMapAndRetain] instead.
 */
inline fun <T> Single<T>.flatMapAndIgnore(crossinline block: (T) -> Single<*>): Single<T> {
    // map swaps the block's value for t; an error from the block still fails the result.
    return flatMap { t -> block(t).map { t } }
}

/**
 * Executes the block, awaits the result full completion (even if there is no value emitted).
 * The value from the upstream single should be returned after the block is completed.
 */
inline fun <T> Single<T>.flatMapAndRetain(crossinline block: (T) -> Completable): Single<T> {
    // t is emitted only once the block's completable completes.
    return flatMap { t -> block(t).andThen(Single.just(t)) }
}
