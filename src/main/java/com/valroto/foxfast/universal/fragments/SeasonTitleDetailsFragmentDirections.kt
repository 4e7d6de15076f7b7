/*
 * Supplies the navigation directions for the season details screen. Three actions are its own: to
 * download selection, to the Snowman screen and to the season selector. Five shared actions are
 * forwarded to NavigationDirections. Its own three routes pass no arguments to their destinations.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

/**
 * The private constructor leaves the companion functions as the only way in, so the class is never
 * instantiated.
 */
class SeasonTitleDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id with an empty argument bundle. Navigating
     * with it works only while the current destination in the graph defines this action.
     */
    public fun actionSeasonTitleDetailsFragmentToSelectDownloadsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_seasonTitleDetailsFragment_to_selectDownloadsFragment)

    public fun actionSeasonTitleDetailsFragmentToSnowmanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_seasonTitleDetailsFragment_to_snowmanFragment)

    public fun actionSeasonTitleDetailsFragmentToSeasonSelectorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_seasonTitleDetailsFragment_to_seasonSelectorFragment)

    /**
     * The functions from here down forward to NavigationDirections, so the shared actions can also
     * be reached through this screen's directions.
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
