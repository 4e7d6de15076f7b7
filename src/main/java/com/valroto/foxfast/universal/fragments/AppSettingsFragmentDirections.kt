/*
 * Gives the app settings screen the shared navigation actions, each one forwarded to
 * NavigationDirections. The returned NavDirections use the same action IDs as every other
 * Directions class that forwards there, and they carry no arguments.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections

/**
 * The private constructor blocks instances, so callers reach these factories only through the
 * companion.
 */
class AppSettingsFragmentDirections private constructor() {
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
