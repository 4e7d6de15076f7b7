/*
 * Personalization that exposes a boolean follow State; withFollowState returns one holding the
 * given State.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

interface PersonalizationFollow : Personalization {
  val followState: State<Boolean>

  fun withFollowState(value: State<Boolean>): PersonalizationFollow
}
