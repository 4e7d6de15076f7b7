/*
 * Two optional logo URLs for a provider, a default and a dark one.
 */
package com.evtetec.dtci.authentication.manager.authenticator

import java.net.URL

data class ProviderLogo(val url: URL?,
                        val darkUrl: URL?)
