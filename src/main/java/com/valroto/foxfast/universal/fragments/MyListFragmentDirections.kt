/*
 * Gives the list screen its NavDirections: one action of its own toward the snowman screen, plus
 * the graph-wide actions taken from NavigationDirections. Each returns a fresh object without
 * arguments, ready for NavController.navigate.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

class MyListFragmentDirections private constructor() {
    companion object {
        /**
         * This is a separate id from the global actionHomePageFragmentToSnowmanFragment below,
         * though both name the snowman screen.
         */
        fun actionMyListFragmentToSnowmanFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myListFragment_to_snowmanFragment)

        /**
         * The global actions here forward unchanged, matching those in the other Directions
         * classes.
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
