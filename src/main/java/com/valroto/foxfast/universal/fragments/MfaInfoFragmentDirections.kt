/*
 * Builds the argument-free NavDirections for MfaInfoFragment's one action toward the web view,
 * with the same id that MfaInfoFragment passes straight to navigate.
 */
package com.valroto.foxfast.universal.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valroto.foxfast.universal.R

class MfaInfoFragmentDirections private constructor() {
    companion object {
        fun actionMfaInfoFragmentToWebViewFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mfaInfoFragment_to_webViewFragment)
    }
}
