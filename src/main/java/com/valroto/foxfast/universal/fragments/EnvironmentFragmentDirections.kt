/*
 * Gives the environment screen the shared navigation actions by forwarding each factory to
 * NavigationDirections. The results carry the shared action IDs and an empty set of arguments, and
 * editing an ID in NavigationDirections updates them all.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections

/**
 * The private constructor blocks instances, so these factories are reached through the companion
 * alone.
 */
class EnvironmentFragmentDirections private constructor() {
    companion object {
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
