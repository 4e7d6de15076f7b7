/*
 * Helpers for the Progress state. They wrap a Progress in State.Value, test for Unknown, and build
 * a PropertyAccessor over progressState and withProgressState.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing
import com.evtetec.model.core.Progress

fun PersonalizationProgress.withValue(value: Progress): PersonalizationProgress {
    return this.withProgressState(Personalization.State.Value(value))
}

/**
 * Gives false when the receiver does not implement PersonalizationProgress.
 */
fun Personalization.progressStateUnknown(): Boolean =
    ((this as? PersonalizationProgress)?.progressState is Personalization.State.Unknown)

/**
 * The accessor pairs the getter with the copy setter, so writes through it yield a new instance.
 */
fun createPropertyAccessorPersonalizationProgress(): PropertyAccessor<PersonalizationProgress, Personalization.State<Progress>> {
    return accessorUsing(
        PersonalizationProgress::progressState,
        PersonalizationProgress::withProgressState
    )
}
