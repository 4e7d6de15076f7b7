/*
 * Adds RxJava helpers that turn a stream of Optional into the Present values it carries, and pair
 * each source item with the result of a call that depends on it.
 */
package com.evtetec.datg.drax

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Pair

fun <U, T : Optional<out U>> Observable<T>.filterPresent(): Observable<U> =
        ofType(Present::class.java).map { it.value as U }

fun <T, U> Observable<T>.pairWith(func: (T) -> Observable<U>) = flatMap(func) { t: T, u: U -> Pair(t, u) }
fun <T, U> Single<T>.pairWith(func: (T) -> Single<U>) = flatMap { t ->
    func(t).map {
        Pair(t, it)
    }
}
