/*
 * Lists the navigation actions that HomePageFragment can take. Each one returns NavDirections from
 * the shared NavigationDirections object rather than building its own. The targets are the global
 * web view, snowman, episode details, season details and marketing destinations.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections

/**
 * Never instantiated; the actions are called on the companion, for example
 * HomePageFragmentDirections.actionHomePageFragmentToMarketingFragment().
 */
public class HomePageFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalWebViewFragment(): NavDirections = NavigationDirections.actionGlobalWebViewFragment()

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
