/*
 * Authorizes every content request at once: the content is ignored and a payload carrying None is
 * emitted, with no network or account check.
 */
package com.valroto.foxfast.universal.player

import com.evtetec.dtci.authentication.manager.authenticator.None
import com.evtetec.dtci.authentication.manager.authorizer.Authorizer
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.authentication.manager.authorizer.model.Content
import io.reactivex.Single

class CustomAuthorizer : Authorizer {

    override fun checkAuthorization(content: Content): Single<AuthorizationPayload> {
        return Single.just(AuthorizationPayload(None))
    }
}
