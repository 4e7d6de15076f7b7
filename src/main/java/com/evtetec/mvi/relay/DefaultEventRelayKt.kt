@file:JvmName("DefaultEventRelayKt")

package com.evtetec.mvi.relay

import io.reactivex.Observable

/**
 * Inlined extension to [EventRelay], avoids erasure by class reference through 'reified'
 *
 * @return An observable of events of generic type [T]
 */
inline fun <reified T : Any> EventRelay<in T>.eventsOfType(): Observable<T> =
    events(T::class.java)
