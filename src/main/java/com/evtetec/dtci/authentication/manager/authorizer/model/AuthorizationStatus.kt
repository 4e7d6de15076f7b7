/*
 * Models the outcome of an authorization attempt: either a granted payload, or a refusal carrying
 * a message.
 */
package com.evtetec.dtci.authentication.manager.authorizer.model

import com.evtetec.dtci.authentication.manager.authenticator.AuthenticationType

sealed class AuthorizationStatus {
    data class Authorized(val payload: AuthorizationPayload) : AuthorizationStatus()
    /**
     * Reasons map each authentication type to the text explaining its refusal; the map is empty
     * unless one is supplied.
     */
    data class NotAuthorized(
        val message: String,
        val reasons: Map<AuthenticationType, String> = emptyMap()
    ) : AuthorizationStatus()
}
