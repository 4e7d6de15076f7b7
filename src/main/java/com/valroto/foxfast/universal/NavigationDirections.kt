/*
 * Maps each shared navigation action to a NavDirections object. Every factory returns a new
 * ActionOnlyNavDirections that holds only the action ID and no arguments, and the fragment
 * Directions classes forward to these factories.
 */
package com.valroto.foxfast.universal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so the factories are reached only through the
 * companion, as in NavigationDirections.actionGlobalWebViewFragment().
 */
class NavigationDirections private constructor() {
    companion object {
        fun actionGlobalWebViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_webViewFragment)

        fun actionHomePageFragmentToSnowmanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homePageFragment_to_snowmanFragment)

        fun actionHomePageFragmentToEpisodeTitleDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homePageFragment_to_episodeTitleDetailsFragment)

        fun actionHomePageFragmentToSeasonTitleDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homePageFragment_to_seasonTitleDetailsFragment)

        fun actionHomePageFragmentToMarketingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homePageFragment_to_marketingFragment)
    }
}
