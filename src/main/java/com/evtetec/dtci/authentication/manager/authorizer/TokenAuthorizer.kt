/*
 * Grants access from whatever authorization payload the token repository currently holds, whatever
 * content is passed in, and fails with a not-entitled error tagged with this component when no
 * payload is stored.
 */
package com.evtetec.dtci.authentication.manager.authorizer

import com.evtetec.dtci.authentication.manager.TokenRepository
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.authentication.manager.authorizer.model.Content
import com.evtetec.dtci.authentication.manager.error.AuthManagerErrorCode
import com.evtetec.dtci.authentication.manager.error.AuthManagerException
import io.reactivex.Single

internal class TokenAuthorizer(
    private val tokenRepository: TokenRepository
) : Authorizer {

    override fun checkAuthorization(content: Content): Single<AuthorizationPayload> {
        // The repository is read when this method is called, not when the Single is subscribed, so
        // later changes to the stored payload are not seen by an already returned Single.
        val authorizationPayload = tokenRepository.authorizationPayload

        return if (authorizationPayload != null) {
            Single.just(authorizationPayload)
        } else {
            // A missing payload is delivered as an error signal to subscribers rather than thrown
            // from this method.
            Single.error(
                AuthManagerException(
                    AuthManagerErrorCode.NOT_ENTITLED,
                    COMPONENT_AUTH_TOKEN, "No AuthorizationPayload found"
                )
            )
        }
    }
}
