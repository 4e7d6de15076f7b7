/*
 * Gives the downloading queue screen the shared navigation actions by delegating every factory to
 * NavigationDirections. It holds no action IDs of its own, so the results match the other
 * forwarding Directions classes and carry no arguments.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections

/**
 * The private constructor blocks instances, so the companion factories are the only entry point.
 */
class DownloadingQueueFragmentDirections private constructor() {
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
