/*
 * Result of authenticate: the matched provider, or a failure reason.
 */
package com.evtetec.dtci.authentication.manager.authenticator

sealed class AuthenticationStatus {
    data class Authenticated(val provider: AuthenticatedProvider): AuthenticationStatus()
    data class NotAuthenticated(val reason: String): AuthenticationStatus()
}
