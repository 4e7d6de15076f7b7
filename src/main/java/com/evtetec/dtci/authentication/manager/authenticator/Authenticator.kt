/*
 * Contract per authentication type: synchronous state properties plus Single-returning operations
 * to check, sign in and sign out.
 */
package com.evtetec.dtci.authentication.manager.authenticator

import io.reactivex.Single

interface Authenticator {
    val authenticated: Boolean
    val authenticatorProvider: AuthenticatedProvider?
    val authenticatedIdentity: String?
    fun checkAuthentication(): Single<Boolean>
    fun authenticate(providerId: String?, userInfo: Map<Any, Any>?): Single<AuthenticationStatus>
    fun deauthenticate(): Single<Boolean>
}
