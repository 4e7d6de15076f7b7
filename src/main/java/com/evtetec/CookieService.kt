/*
 * Wraps the WebView CookieManager singleton: it clears all cookies as an Rx Completable and writes
 * cookie strings to one or more domains, skipping strings a domain already holds.
 */
package com.evtetec

import android.webkit.CookieManager
import com.evtetec.extensions.isApplicationDebuggable
import io.reactivex.Completable

class CookieService {
    
    fun removeAllCookies() : Completable{
       // Completes once the manager's removal callback fires, whatever its boolean result.
       return Completable.create {
           CookieManager.getInstance().removeAllCookies{ value:Boolean ->
               it.onComplete()
           }
       }
    }

    fun setCookies(cookieDomains: List<CookieDomain>, vararg cookies: Cookie) {
        for (cookieDomain in cookieDomains) {
            setCookiesForDomain(cookieDomain, cookies)
        }
    }

    fun setCookies(cookieDomain: CookieDomain, vararg cookies: Cookie) {
        setCookiesForDomain(cookieDomain, cookies)
    }

    private fun setCookiesForDomain(cookieDomain: CookieDomain, cookies: Array<out Cookie>) {
        // Domains marked debugOnly are left untouched unless isApplicationDebuggable() returns
        // true.
        if (!cookieDomain.debugOnly || isApplicationDebuggable()) {
            val cookieManager = CookieManager.getInstance()
            val currentCookies = cookies(cookieManager, cookieDomain.domain)

            // Only exact matches are skipped: existing "a=1; b=2" splits into [a=1, b=2], so a
            // value "a=1" is not set again while "c=3" is set.
            cookies.asSequence()
                    .map(Cookie::value)
                    .filter { !currentCookies.contains(it) }
                    .forEach { cookieManager.setCookie(cookieDomain.domain, it) }
        }
    }

    private fun cookies(cookieManager: CookieManager, domain: String): List<String> {
        // A null cookie header for the domain gives an empty list, so every value is written.
        return cookieManager.getCookie(domain)?.split("; ") ?: emptyList()
    }
}
