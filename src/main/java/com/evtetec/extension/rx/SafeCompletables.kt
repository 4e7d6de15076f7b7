package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Only complete when not disposed
 */
fun CompletableEmitter.safeComplete() {
    if (!isDisposed) {
        onComplete()
    }
}

/**
 * Only emit an error if not disposed
 */
fun CompletableEmitter.safeOnError(throwable: Throwable) {
    if (!isDisposed) {
        onError(throwable)
    }
}

/**
 * Like [Completable.create] but catches exceptions and emits them as onError signals.
 */
fun createSafeCompletable(block: CompletableOnSubscribe):
        Completable = Completable.create {
    // Only exceptions thrown while block.subscribe runs are caught; a disposed emitter drops them.
    try {
        block.subscribe(it)
    } catch (e: Exception) {
        it.safeOnError(e)
    }
}
