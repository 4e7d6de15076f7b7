/*
 * Supplies the navigation directions for the quality selection screen. It defines no actions of
 * its own. Each of its five functions forwards to the same-named NavigationDirections function, so
 * this screen reaches only the shared destinations through this class.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections

class SelectQualityFragmentDirections private constructor() {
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
