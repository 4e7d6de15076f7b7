/*
 * Supplies the navigation directions for the Snowman screen. Three argument-free actions lead to
 * episode details, season details and download selection. Five shared actions are forwarded to
 * NavigationDirections. Because the Snowman routes carry nothing, those destinations get no data
 * from them.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

class SnowmanFragmentDirections private constructor() {
  companion object {
    /**
     * Each ActionOnlyNavDirections here wraps an action id that the Snowman destination must
     * define in the graph. It is resolved against the current destination when navigated.
     */
    public fun actionSnowmanFragmentToEpisodeTitleDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_snowmanFragment_to_episodeTitleDetailsFragment)

    public fun actionSnowmanFragmentToSeasonTitleDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_snowmanFragment_to_seasonTitleDetailsFragment)

    public fun actionSnowmanFragmentToSelectDownloadsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_snowmanFragment_to_selectDownloadsFragment)

    /**
     * The shared actions below include the one into the Snowman screen itself, delegated the same
     * way as on every other screen's directions.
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
