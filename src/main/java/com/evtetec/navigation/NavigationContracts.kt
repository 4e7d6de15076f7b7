/*
 * Navigation contracts: a paywall navigator and a request code for results.
 */
package com.evtetec.navigation

interface PaywallNavigator {
    fun navigate(arguments: ActivityArguments.Paywall)
}

interface ActivityForResult {
    val requestCode: Int
}
