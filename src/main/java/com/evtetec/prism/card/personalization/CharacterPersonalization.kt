/*
 * Holds a character's follow state, starting as Unknown, and changes it only by returning an
 * altered copy.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

data class CharacterPersonalization(
  override val followState: State<Boolean> = State.Unknown()
) : PersonalizationFollow {

  override fun withFollowState(value: State<Boolean>): CharacterPersonalization = copy(followState = value)
}
