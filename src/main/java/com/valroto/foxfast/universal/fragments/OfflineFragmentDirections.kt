/*
 * Lists where the offline screen can navigate: its own action to the downloads screen, and the
 * global web view, snowman, title detail and marketing actions shared through
 * NavigationDirections. All return argument-free NavDirections, so callers pass nothing.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

class OfflineFragmentDirections private constructor() {
    companion object {
        /**
         * This action leads to the downloads screen, whose own Directions class then offers the
         * next step to the downloading queue.
         */
        fun actionOfflineFragmentToMyDownloadsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_offlineFragment_to_myDownloadsFragment)

        /**
         * Forwarded so callers holding only OfflineFragmentDirections still reach the shared
         * global actions.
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
