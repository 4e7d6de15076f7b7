/*
 * Gives the QR/PIN screen access to app-wide navigation actions. Each factory takes no arguments
 * and returns the NavDirections produced by the same-named function in NavigationDirections.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections

/**
 * The private constructor makes the companion factories the only way to use this class.
 */
class QRPinCodeFragmentDirections private constructor() {
  companion object {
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
