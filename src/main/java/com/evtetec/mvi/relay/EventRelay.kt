/*
 * Typed event bus contract: relay publishes an event, events() streams all of them, and
 * events(clazz) streams only one subtype. SystemEventRelay hands every call to a DefaultEventRelay
 * that each instance creates for itself.
 */
package com.evtetec.mvi.relay

import android.content.Intent
import com.evtetec.mvi.SystemEvent
import io.reactivex.Observable

interface EventRelay<E : Any> {
    fun <T : E> relay(t: T)
    fun events(): Observable<E>
    fun <T : E> events(clazz: Class<T>): Observable<T>
}

class SystemEventRelay : EventRelay<SystemEvent> by DefaultEventRelay()

object DialogCancelled : SystemEvent
object UpNavigationPressed : SystemEvent
object OnMenuFinishLoad : SystemEvent
data class NewIntent(val intent: Intent) : SystemEvent

/**
 * Foreground carries a BootType, while Background is a singleton with no data.
 */
sealed class AppLifecycleEvent {
    data class Foreground(val bootType: BootType) : AppLifecycleEvent()
    object Background : AppLifecycleEvent()
}
