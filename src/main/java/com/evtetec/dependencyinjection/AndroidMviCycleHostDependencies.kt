/*
 * Declares what a host of an Android MVI cycle must be given: the facade that binds the view and
 * hands the cycle to the lifecycle, and relays for system and lifecycle events.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.relay.SystemEventRelay

abstract class AndroidMviCycleHostDependencies<I : MviIntent, S : MviViewState> {
    abstract val mviCycleFacade: AndroidMviCycleFacade<I, S>
    abstract val systemEventRelay: SystemEventRelay
    abstract val lifecycleEventRelay: LifecycleEventRelay
}
