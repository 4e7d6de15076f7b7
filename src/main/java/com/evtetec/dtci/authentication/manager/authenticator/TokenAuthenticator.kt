/*
 * Derives authentication state from the payload in a shared TokenRepository rather than storing
 * its own. Every property is recomputed on each read, so a payload set or cleared elsewhere shows
 * up at once. All operations complete immediately with values from that payload.
 */
package com.evtetec.dtci.authentication.manager.authenticator

import com.evtetec.dtci.authentication.manager.TokenRepository
import io.reactivex.Single

class TokenAuthenticator(private val tokenRepository: TokenRepository): Authenticator {
    /**
     * Needs both a provider and a non-empty identity.
     */
    override val authenticated: Boolean
        get() = authenticatorProvider != null && !authenticatedIdentity.isNullOrEmpty()

    override val authenticatorProvider: AuthenticatedProvider?
        get() =  tokenRepository.authorizationPayload?.authenticatedProvider
    override val authenticatedIdentity: String?
        get() =  tokenRepository.authorizationPayload?.authenticatedIdentity

    override fun checkAuthentication(): Single<Boolean> {
        return Single.just(authenticated)
    }

    override fun authenticate(providerId: String?, userInfo: Map<Any, Any>?): Single<AuthenticationStatus> {
        return Single.just(authenticatorProvider?.let {
            AuthenticationStatus.Authenticated(it)
        } ?: AuthenticationStatus.NotAuthenticated("No AuthenticatedProvider found"))
    }

    /**
     * Clearing the shared payload makes authenticated false for every reader of the repository.
     */
    override fun deauthenticate(): Single<Boolean> {
        tokenRepository.authorizationPayload = null
        return Single.just(true)
    }
}
