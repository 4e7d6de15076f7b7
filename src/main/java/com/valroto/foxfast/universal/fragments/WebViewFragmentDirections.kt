/*
 * Supplies the navigation directions out of the web view screen: offline, environment, fingerprint
 * set-up, the navigation target and MFA info. Each function wraps its action id in
 * ActionOnlyNavDirections with empty arguments. Unlike the other screens' directions, it forwards
 * nothing to NavigationDirections.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.R

class WebViewFragmentDirections private constructor() {
  companion object {
    public fun actionWebViewFragmentToOfflineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_offlineFragment)

    public fun actionWebViewFragmentToEnvironmentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_environmentFragment)

    public fun actionWebViewFragmentToFingerprintSetUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_fingerprintSetUpFragment)

    /**
     * This action's id names the navigation target rather than a single fragment. It is still
     * built the same argument-free way.
     */
    public fun actionWebViewFragmentToNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_navigation)

    public fun actionWebViewFragmentToMfaInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_webViewFragment_to_mfaInfoFragment)
  }
}
