/*
 * Supplies the navigation directions for the download selection screen. Its one action of its own
 * leads to quality selection and passes no arguments. The other five functions forward the shared
 * actions to NavigationDirections unchanged.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

class SelectDownloadsFragmentDirections private constructor() {
  companion object {
    /**
     * The destination receives an empty argument bundle, so any quality choice must reach it by
     * some other means than this route.
     */
    public fun actionSelectDownloadsFragmentToSelectQualityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectDownloadsFragment_to_selectQualityFragment)

    /**
     * From here down, each function returns the matching NavigationDirections action as it is.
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
