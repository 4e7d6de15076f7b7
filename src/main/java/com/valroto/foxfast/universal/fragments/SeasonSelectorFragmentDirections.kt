/*
 * Supplies the navigation directions for the season selector screen. It declares no routes of its
 * own: each of its five companion functions returns what the matching NavigationDirections
 * function returns, so these shared actions are changed in NavigationDirections, not here.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections

class SeasonSelectorFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalWebViewFragment(): NavDirections =
        NavigationDirections.actionGlobalWebViewFragment()

    public fun actionHomePageFragmentToSnowmanFragment(): NavDirections =
        NavigationDirections.actionHomePageFragmentToSnowmanFragment()

    public fun actionHomePageFragmentToEpisodeTitleDetailsFragment(): NavDirections =
        NavigationDirections.actionHomePageFragmentToEpisodeTitleDetailsFragment()

    public fun actionHomePageFragmentToSeasonTitleDetailsFragment(): NavDirections =
        NavigationDirections.actionHomePageFragmentToSeasonTitleDetailsFragment()

    public fun actionHomePageFragmentToMarketingFragment(): NavDirections =
        NavigationDirections.actionHomePageFragmentToMarketingFragment()
  }
}
