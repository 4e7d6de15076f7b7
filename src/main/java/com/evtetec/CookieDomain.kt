/*
 * Domain for CookieService; debugOnly domains are skipped unless isApplicationDebuggable() returns
 * true.
 */
package com.evtetec

data class CookieDomain(val domain: String, val debugOnly: Boolean = false)
