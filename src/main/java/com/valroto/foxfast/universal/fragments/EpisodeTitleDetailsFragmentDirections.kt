/*
 * Lists the navigation actions available from the episode details screen. Three of them belong to
 * this screen and are built directly as ActionOnlyNavDirections from their R.id values. The rest
 * forward to NavigationDirections, so they reuse the shared action IDs. None of the returned
 * directions carry arguments.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

class EpisodeTitleDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * This action is not among the shared ones in NavigationDirections, so it is built here
         * from its own ID, as are the next two.
         */
        fun actionEpisodeTitleDetailsFragmentToSeasonTitleDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_episodeTitleDetailsFragment_to_seasonTitleDetailsFragment)

        fun actionEpisodeTitleDetailsFragmentToSelectDownloadsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_episodeTitleDetailsFragment_to_selectDownloadsFragment)

        fun actionEpisodeTitleDetailsFragmentToSnowmanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_episodeTitleDetailsFragment_to_snowmanFragment)

        /**
         * From here on each factory delegates to NavigationDirections, so these stay in step with
         * the other fragment Directions classes that forward the same shared actions.
         */
        fun actionGlobalWebViewFragment(): NavDirections =
            NavigationDirections.actionGlobalWebViewFragment()

        fun actionHomePageFragmentToSnowmanFragment(): NavDirections =
            NavigationDirections.actionHomePageFragmentToSnowmanFragment()

        fun actionHomePageFragmentToEpisodeTitleDetailsFragment(): NavDirections =
            NavigationDirections.actionHomePageFragmentToEpisodeTitleDetailsFragment()

        fun actionHomePageFragmentToSeasonTitleDetailsFragment(): NavDirections =
            NavigationDirections.actionHomePageFragmentToSeasonTitleDetailsFragment()

        fun actionHomePageFragmentToMarketingFragment(): NavDirections =
            NavigationDirections.actionHomePageFragmentToMarketingFragment()

    }
}
