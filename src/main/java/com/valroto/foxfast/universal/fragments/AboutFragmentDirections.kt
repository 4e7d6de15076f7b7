/*
 * Gives the About screen the shared navigation actions by forwarding each factory to
 * NavigationDirections. The returned NavDirections therefore carry the same action IDs and no
 * arguments, so changing an ID in NavigationDirections also changes it here.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections

import com.valroto.foxfast.universal.NavigationDirections

/**
 * The private constructor blocks instances, so only the companion factories can be used.
 */
class AboutFragmentDirections private constructor() {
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
