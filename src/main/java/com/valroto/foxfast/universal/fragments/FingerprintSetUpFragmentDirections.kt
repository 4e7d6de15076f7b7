/*
 * Gives FingerprintSetUpFragment its navigation actions. Each function simply returns the
 * NavDirections built by the shared NavigationDirections. This screen can therefore reach the same
 * targets as the other screens: the web view, snowman, episode details, season details and
 * marketing destinations.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections

/**
 * The private constructor blocks creating an instance, so callers reach the actions only through
 * the companion object.
 */
public class FingerprintSetUpFragmentDirections private constructor() {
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
