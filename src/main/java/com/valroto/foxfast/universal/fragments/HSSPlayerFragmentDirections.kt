/*
 * Gives the HSS player screen its navigation actions by forwarding each call to the shared
 * NavigationDirections object and returning the NavDirections it builds, so this screen reuses
 * those global and home page routes without defining its own.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections

@Suppress("RedundantVisibilityModifier", "RedundantCompanionReference")
public class HSSPlayerFragmentDirections private constructor() {
  public companion object {
    /**
     * Every action takes no parameters and returns the result of NavigationDirections unchanged.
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
