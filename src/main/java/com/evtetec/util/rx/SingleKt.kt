package com.evtetec.util.rx

import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Creates a single from the provided [block] using [Single.create]. Any error thrown in the
 * [block] is passed to the emitter with [SingleEmitter.tryOnError].
 */
fun <T> createSingleErrorSafe(block: (SingleEmitter<T>) -> Unit): Single<T> =
    Single.create {
        try {
            block(it)
        } catch (e: Throwable) {
            // tryOnError does not pass the error on if block already terminated the emitter or it
            // was disposed.
            it.tryOnError(e)
        }
    }
