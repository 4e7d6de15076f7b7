/*
 * Personalization that exposes a boolean bookmark State; withBookmarkState returns one holding the
 * given State.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.prism.card.personalization.Personalization.State

interface PersonalizationBookmark : Personalization {
  val bookmarkState: State<Boolean>

  fun withBookmarkState(value: State<Boolean>): PersonalizationBookmark
}
