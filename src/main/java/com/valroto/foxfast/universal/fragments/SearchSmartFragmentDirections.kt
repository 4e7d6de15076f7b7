/*
 * Provides the navigation actions of the smart search screen. Three are local actions built from
 * its own action ids, and the rest forward to the shared global actions in NavigationDirections.
 * None takes arguments.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

class SearchSmartFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument bundle, so the
     * destination receives no arguments.
     */
    public fun actionSearchSmartFragmentToSearchFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchSmartFragment_to_searchFilterFragment)

    public fun actionSearchSmartFragmentToEpisodeTitleDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchSmartFragment_to_episodeTitleDetailsFragment)

    public fun actionSearchSmartFragmentToSeasonTitleDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchSmartFragment_to_seasonTitleDetailsFragment)

    /**
     * From here on, each function delegates to NavigationDirections, so the same global actions
     * are reachable from this screen as from the others.
     */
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
