/*
 * Identifies the provider a user authenticated with; only id is required.
 */
package com.evtetec.dtci.authentication.manager.authenticator

data class AuthenticatedProvider(val id: String,
                                 val name: String? = null,
                                 val logo: ProviderLogo? = null,
                                 val ttl: Long? = null)
