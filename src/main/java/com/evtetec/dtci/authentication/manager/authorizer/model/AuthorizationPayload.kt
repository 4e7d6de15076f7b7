/*
 * Holds the result of a successful authorization: how and through which provider the user
 * authenticated, their identity and a free-form detail map. Every field may be null.
 */
package com.evtetec.dtci.authentication.manager.authorizer.model

import com.evtetec.dtci.authentication.manager.authenticator.AuthenticatedProvider
import com.evtetec.dtci.authentication.manager.authenticator.AuthenticationType

data class AuthorizationPayload(
    val authenticationType: AuthenticationType? = null,
    val authenticatedProvider: AuthenticatedProvider? = null,
    val authenticatedIdentity: String? = null,
    val userInfo: Map<Any, Any>? = null
)
