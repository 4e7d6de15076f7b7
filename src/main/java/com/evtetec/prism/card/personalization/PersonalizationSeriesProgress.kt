/*
 * Personalization that exposes a boolean series-progress State; withSeriesProgressState returns
 * one holding the given State.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

interface PersonalizationSeriesProgress : Personalization {
  val seriesProgressState: State<Boolean>

  fun withSeriesProgressState(value: State<Boolean>): PersonalizationSeriesProgress
}
