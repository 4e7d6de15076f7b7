/*
 * Wraps each emitter call in an isDisposed check, so signals sent after disposal are dropped.
 */
package com.evtetec.extension.rx

import io.reactivex.CompletableEmitter
import io.reactivex.MaybeEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter

fun <T : Any> SingleEmitter<T>.safeOnSuccess(value: T): Boolean {
    if (!this.isDisposed) {
        this.onSuccess(value)
    }
    // This is read after emitting, and a terminal onSuccess disposes the emitter, so the result is
    // true whether or not the value was sent.
    return this.isDisposed
}

fun <T : Any> ObservableEmitter<T>.safeOnNext(value: T): Boolean {
    if (!this.isDisposed) {
        this.onNext(value)
    }
    // onNext does not end the stream, so false here means the value went out and the emitter is
    // still live.
    return this.isDisposed
}

fun CompletableEmitter.safeOnComplete(): Boolean {
    if (!this.isDisposed) {
        this.onComplete()
    }
    // As with onSuccess, completion disposes the emitter, so this returns true after a call.
    return isDisposed
}

fun <T> MaybeEmitter<T>.safeOnComplete(): Boolean {
    if (!this.isDisposed) {
        this.onComplete()
    }
    return isDisposed
}

fun <T> MaybeEmitter<T>.safeOnError(t: Throwable): Boolean {
    if (!this.isDisposed) {
        this.onError(t)
    }
    return isDisposed
}

fun <T : Any> MaybeEmitter<T>.safeOnSuccess(t: T): Boolean {
    if (!this.isDisposed) {
        this.onSuccess(t)
    }
    return isDisposed
}
