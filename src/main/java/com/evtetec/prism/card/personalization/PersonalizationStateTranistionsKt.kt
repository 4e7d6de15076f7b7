/*
 * Generic transitions for optimistic updates on any state field reached through a
 * PropertyAccessor. The Updating transition wraps the current state so that it is kept as the
 * previous state. The rollback transition restores that previous state. For example, Value(true)
 * becomes Updating(Value(true)), and rollback turns it back into Value(true).
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.toProperty

/**
 * Returns base unchanged when the state is already Updating, so Updating is never nested and one
 * rollback always unwinds it.
 */
fun <P : Personalization, T> stateTransitionUpdating(accessor: PropertyAccessor<P, Personalization.State<T>>): (P) -> P {
    return { base ->
        base.toProperty(accessor).let { property ->
            when (val next = property.value()) {
                is Personalization.State.Updating -> base
                else -> property.withValue(Personalization.State.Updating(next)) as P
            }
        }
    }
}

/**
 * Call this only after stateTransitionUpdating. For any state other than Updating it returns base
 * unchanged.
 */
fun <P : Personalization, T> stateTransitionRollbackUpdating(accessor: PropertyAccessor<P, Personalization.State<T>>): (P) -> P {
    return { base ->
        base.toProperty(accessor).let { property ->
            when (val next = property.value()) {
                is Personalization.State.Updating -> property.withValue(next.previous) as P
                else -> base
            }
        }
    }
}

// Widens a transition on Sub to accept Super; the input must still be a Sub.
inline fun <reified Super, reified Sub : Super> ((Sub) -> Sub).generalize(): (Super) -> Super {
    return { base ->
        require(base is Sub)
        // A base of another type fails the require with IllegalArgumentException.
        this(base)
    }
}
