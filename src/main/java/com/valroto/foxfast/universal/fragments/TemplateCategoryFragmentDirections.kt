/*
 * Supplies the navigation directions for the category screen. Its own two argument-free actions
 * open episode or season details. Five shared actions are forwarded to NavigationDirections. The
 * category itself travels by TemplateCategoryFragmentArgs, not by these routes.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.NavigationDirections
import com.valroto.foxfast.universal.R

class TemplateCategoryFragmentDirections private constructor() {
  companion object {
    /**
     * No title data rides on this action. The details destination gets an empty argument bundle.
     */
    public fun actionTemplateCategoryFragmentToEpisodeTitleDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_templateCategoryFragment_to_episodeTitleDetailsFragment)

    public fun actionTemplateCategoryFragmentToSeasonTitleDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_templateCategoryFragment_to_seasonTitleDetailsFragment)

    /**
     * These forwarders keep the shared global and home-page actions callable from the category
     * screen's directions.
     */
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
