/*
 * Collects every item of a Flowable into a Single that emits them as a Set, so duplicates
 * collapse.
 */
package com.evtetec.util.rx

import io.reactivex.Flowable
import io.reactivex.Single

fun <T> Flowable<T>.toSet(): Single<Set<T>> = toList().map { it.toSet() }
