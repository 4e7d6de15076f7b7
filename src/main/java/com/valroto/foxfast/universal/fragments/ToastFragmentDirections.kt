/*
 * Supplies the navigation directions for the toast screen. Its one argument-free action opens My
 * Downloads. The five shared actions are forwarded to NavigationDirections without change.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

class ToastFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, so My Downloads opens in whatever state it builds for
     * itself.
     */
    public fun actionToastFragmentToMyDownloadsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_toastFragment_to_myDownloadsFragment)

    /**
     * From here down, each function returns the same NavDirections that the NavigationDirections
     * function of that name returns.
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
