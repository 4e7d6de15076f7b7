/*
 * Helpers for the boolean series progress state. They set a known value as State.Value and test
 * for an Unknown state.
 */
package com.evtetec.prism.card.personalization

fun PersonalizationSeriesProgress.withValue(value: Boolean): PersonalizationSeriesProgress {
    return this.withSeriesProgressState(Personalization.State.Value(value))
}

fun Personalization.seriesProgressStateUnknown(): Boolean =
    ((this as? PersonalizationSeriesProgress)?.seriesProgressState is Personalization.State.Unknown)
