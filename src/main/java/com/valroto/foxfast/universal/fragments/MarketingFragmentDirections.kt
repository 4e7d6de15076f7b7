/*
 * Gives MarketingFragment the same set of navigation actions, each one passing through to
 * NavigationDirections. Because of this, even the action that leads to the marketing screen is
 * offered from the marketing screen itself. The other targets are the web view, snowman, episode
 * details and season details.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections

/**
 * The constructor is private, so these functions are reached only as static-style calls on the
 * companion object.
 */
public class MarketingFragmentDirections private constructor() {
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
