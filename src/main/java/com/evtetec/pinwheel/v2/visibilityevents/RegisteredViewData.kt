package com.evtetec.pinwheel.v2.visibilityevents

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Raw data for a view that has been registered to receive visibility events.
 *
 * @param id Whatever uniquely identifies this object when compared with others.
 * @param callback The [VisibilityEventsCallback] that will be notified; only weakly referenced.
 * @param state The initial [VisibilityState].
 * @param lastComputedVisiblePercent The last computed percent the view was visible.
 */
internal class RegisteredViewData(val id: Any, callback: VisibilityEventsCallback?,
                                  state: VisibilityState, var lastComputedVisiblePercent:
                                  Float) {

    /**
     * Held weakly, so registering does not keep the callback alive. This is null when no callback
     * was given.
     */
    val callbackRef: WeakReference<VisibilityEventsCallback>?
        = if (callback != null) WeakReference(callback) else null

    private val state = AtomicReference<VisibilityState>(state)

    fun moveToState(nextState: VisibilityState): StateTransition {
        // Swapped atomically, so each transition reports the state it really replaced even when
        // calls overlap.
        val currentState = state.getAndSet(nextState)
        return StateTransition(currentState, nextState)
    }

    data class StateTransition(val oldState: VisibilityState,
                               val newState: VisibilityState) {

        /**
         * Whether [newState] is greater than [oldState].
         */
        val isIncreasing get() = newState.isGreaterThan(oldState)

        /**
         * Whether [oldState] is greater than [newState].
         */
        val isDecreasing get() = oldState.isGreaterThan(newState)
    }
}
