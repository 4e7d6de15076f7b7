package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import kotlin.reflect.KFunction

// region Flowable

/**
 * Batches the element as a [Flowable] object
 */
fun <T : Any> T.toFlowable(): Flowable<T> =
    Flowable.just(this)

/**
 * Batches the element as a [Flowable] object.  If the element is null a
 * [Flowable.empty] object is returned
 */
fun <T : Any> T?.toFlowableNullable(): Flowable<T> =
    this?.toFlowable() ?: Flowable.empty<T>()

// endregion

// region Observable

/**
 * Batches the element as an [Observable] object
 */
fun <T : Any> T.toObservable(): Observable<T> =
    Observable.just(this)

/**
 * Batches the element as a [Observable] object.  If the element is null an
 * [Observable.empty] object is returned
 */
fun <T : Any> T?.toObservableNullable(): Observable<T> =
    this?.toObservable() ?: Observable.empty<T>()

// endregion

// region Maybe

/**
 * Provides a way to map a [Completable] to a [Maybe] instance.  For convenience purposes
 * the value is optional to allow for easier generic reuse.
 *
 * Note: This should really **ONLY** be used if the intent is to map the successful
 * completion of the emitter to a the provided [value].
 */
fun <T> Completable.toMaybe(value: T): Maybe<T> =
    andThen(Maybe.just(value))

/**
 * Batches the element as a [Maybe] object
 */
fun <T : Any> T.toMaybe(): Maybe<T> =
    Maybe.just(this)

/**
 * Batches the element as a [Maybe], if the element is null a
 * [Maybe.empty] object is returned
 */
fun <T : Any> T?.toMaybeNullable(): Maybe<T> =
    this?.toMaybe() ?: Maybe.empty<T>()

// endregion

// region Single

/**
 * Batches the element as a [Single] object
 */
fun <T : Any> T.toSingle(): Single<T> =
    Single.just(this)

/**
 * Provides a way to create a [Single] from a [KFunction].  This is useful
 * when that work accepts a generic [Callable] instance.
 *
 * @param [subscribeOn] [Optional Scheduler] to define if the work should happen on a specific thread.
 *
 * Note:
 *      This is explicitly stating we want to wrap the method in a [Single] call but
 *      for convenience sake the subscribeOn has a default value of null to preserve
 *      any scheduler set in the chain/elsewhere.  Using [subscribeOn] = null implicitly
 *      means we want the [subscribeOn] to be whatever the default was in the chain.
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> KFunction<T>.toSingleFromCallable(subscribeOn: Scheduler? = null): Single<T> =
    this.let { callable ->
        val fromCallable = Single.fromCallable { (callable as () -> T).invoke() }
        // With a null scheduler the Single is returned unchanged, so whatever subscribeOn is set
        // elsewhere in the chain decides the thread. The cast assumes a function that takes no
        // arguments. The function is not called here: fromCallable calls it on each subscription.
        subscribeOn?.let { fromCallable.subscribeOn(it) } ?: fromCallable
    }

// endregion
