/*
 * Acts as an Authenticator that always treats the caller as signed in. Each method returns an
 * immediately completing Single with a fixed success value, and no state changes between calls.
 */
package com.evtetec.dtci.authentication.manager.default_

import com.evtetec.dtci.authentication.manager.authenticator.AuthenticatedProvider
import com.evtetec.dtci.authentication.manager.authenticator.AuthenticationStatus
import com.evtetec.dtci.authentication.manager.authenticator.Authenticator
import io.reactivex.Single

/**
 * An [Authenticator] that does nothing by default.  authenticate() does nothing and
 * checkAuthentication() always returns true.
 */
class NoneAuthenticator : Authenticator {

    override val authenticatorProvider: AuthenticatedProvider? = null
    override val authenticatedIdentity: String? = null
    override val authenticated: Boolean = true

    override fun authenticate(
        providerId: String?,
        userInfo: Map<Any, Any>?
    ): Single<AuthenticationStatus> {
        // Ignores providerId and userInfo, even when they are null. Each call builds a new
        // Authenticated status around a provider labeled "none".
        return Single.just(AuthenticationStatus.Authenticated(AuthenticatedProvider("none")))
    }

    override fun checkAuthentication(): Single<Boolean> {
        return Single.just(true)
    }

    override fun deauthenticate(): Single<Boolean> {
        return Single.just(true)
    }
}
