/*
 * Helpers for the boolean follow state. They set a known value as State.Value, test for an Unknown
 * state, and build a PropertyAccessor from the follow getter and setter. The accessor can be
 * passed to the generic state transitions.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing

fun PersonalizationFollow.withValue(value: Boolean): PersonalizationFollow {
    return this.withFollowState(Personalization.State.Value(value))
}

/**
 * Gives false, not true, for any receiver that is not a PersonalizationFollow.
 */
fun Personalization.followStateUnknown(): Boolean =
    ((this as? PersonalizationFollow)?.followState is Personalization.State.Unknown)

fun createPropertyAccessorPersonalizationFollow(): PropertyAccessor<PersonalizationFollow, Personalization.State<Boolean>> {
    return accessorUsing(
        PersonalizationFollow::followState,
        PersonalizationFollow::withFollowState
    )
}
