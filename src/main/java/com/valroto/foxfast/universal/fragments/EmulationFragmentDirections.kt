/*
 * Gives the emulation screen the shared navigation actions, each forwarded unchanged to
 * NavigationDirections. Because the IDs are defined only there, each returned NavDirections
 * matches the one from any other forwarding Directions class and carries no arguments.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections

/**
 * The private constructor blocks instances, so only the companion factories are usable.
 */
class EmulationFragmentDirections private constructor() {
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
