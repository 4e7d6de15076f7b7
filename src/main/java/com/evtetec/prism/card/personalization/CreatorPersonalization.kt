package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

/**
 * Creator Personalization holds a creator's personalized follow state.
 * @param followState the creator's follow state
 */
data class CreatorPersonalization(
  override val followState: State<Boolean> = State.Unknown()
) : PersonalizationFollow {

  /**
   * Returns a new copy; the original instance keeps its previous follow state.
   */
  override fun withFollowState(value: State<Boolean>): CreatorPersonalization =
    copy(followState = value)
}
