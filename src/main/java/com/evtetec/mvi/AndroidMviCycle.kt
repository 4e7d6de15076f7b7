/*
 * Binds the wrapped cycle to a lifecycle: ON_CREATE starts it with the initial intent, both
 * exception handlers and any extra intent sources, ON_DESTROY stops it, and consume hands single
 * intents straight through.
 */
package com.evtetec.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable

/**
 * Ties an [MviCycle] to an Android lifecycle and forwards Intents of type I to it.
 */
class AndroidMviCycle<I : MviIntent, S : MviViewState>(
        private val mviCycle: MviCycle<I, S>,
        private val initialMviIntent: I,
        private val viewExceptionHandler: (Throwable) -> Unit,
        private val viewModelExceptionHandler: (Throwable) -> Unit,
        private val additionalIntentSources: Collection<Observable<I>> = listOf()
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun start() {
        mviCycle.start(initialMviIntent, viewExceptionHandler, viewModelExceptionHandler, additionalIntentSources)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stop() {
        mviCycle.stop()
    }

    /**
     * No lifecycle state is checked here, so an intent consumed before ON_CREATE or after
     * ON_DESTROY still goes to the cycle.
     */
    fun consume(intent: I) = mviCycle.consume(intent)
}
