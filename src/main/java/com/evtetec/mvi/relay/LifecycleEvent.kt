/*
 * Names six Activity lifecycle stages as argument-free singletons, which subscribers can match by
 * identity.
 */
package com.evtetec.mvi.relay

/**
 * Lifecycle events.
 */
sealed class LifecycleEvent {
    // Individual activity events
    object Create : LifecycleEvent()
    object Start : LifecycleEvent()
    object Resume : LifecycleEvent()
    object Pause : LifecycleEvent()
    object Stop : LifecycleEvent()
    object Destroy : LifecycleEvent()
}
