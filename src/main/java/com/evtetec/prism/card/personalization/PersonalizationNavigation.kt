/*
 * Personalization that exposes a navigation State of Uri; withNavigationState returns one holding
 * the given State.
 */
package com.evtetec.prism.card.personalization

import android.net.Uri
import com.evtetec.prism.card.personalization.Personalization.State

interface PersonalizationNavigation : Personalization {
  val navigationState: State<Uri>

  fun withNavigationState(value: State<Uri>): PersonalizationNavigation
}
